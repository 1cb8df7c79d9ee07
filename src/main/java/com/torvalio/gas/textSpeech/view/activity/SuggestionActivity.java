/*
 * Runs a feedback screen with a live character counter, a picture attachment and a preview. The
 * text watcher updates a "n/200" counter and shows a warning once the trimmed text goes past 200
 * characters. Picking a picture starts PictureSelector with request code 0x15. onActivityResult
 * shows the chosen picture and keeps its path in picturePath, which the preview dialog reads.
 * Submit only checks that the text is not blank, then closes the screen.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.dialog.ImagePreviewDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.GlideUtil;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

public class SuggestionActivity extends BaseActivity {
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.tv_txt_size)
    TextView tv_txt_size;
    @BindView(R.id.iv_suggestion_add_pic_one)
    ImageView iv_suggestion_add_pic_one;
    @BindView(R.id.et_suggestion_input)
    EditText et_suggestion_input;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    private Context mContext;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initViews() {
        mContext = this;
        titleTextView.setText(getString(R.string.me_suggestion));
        backImageView.setVisibility(View.VISIBLE);
        et_suggestion_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length is used, so leading and trailing spaces do not count toward the
                // limit.
                int len = s.toString().trim().length();
                // Example: at 150 characters the counter reads "150/200"; at 201 the warning shows
                // and the counter keeps its previous value.
                if (len <= 200) {
                    tv_txt_size.setText(len + "/200");
                } else {
                    showMsg(getString(R.string.me_max_size));
                }

            }
        });
    }

    @OnClick({R.id.backImageView, R.id.iv_suggestion_add_pic, R.id.iv_suggestion_add_pic_one, R.id.btn_suggestion_submit})
    public void onclickSuggestion(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                this.finish();
                break;
            case R.id.btn_suggestion_submit:   //  意见反馈
                // Blank or whitespace-only input shows a message; any other text simply finishes
                // the activity.
                if (TextUtils.isEmpty(et_suggestion_input.getText().toString().trim())) {
                    showMsg(getString(R.string.me_suggestion_info_null));
                } else {
                    this.finish();
                }
                break;
            case R.id.iv_suggestion_add_pic:  //  添加图片
                // The 0x15 request code must match the check in onActivityResult, or the chosen
                // picture would be ignored.
                PictureSelector.create(this, 0x15).selectPicture();
                break;
            case R.id.iv_suggestion_add_pic_one: {
                // Opens a preview of the attached picture; the dialog calls loadImage back to fill
                // its ImageView.
                final ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog();
                imagePreviewDialog.setImageInfo(1, 0, false, new ImagePreviewDialog.ActionListener() {
                    @Override
                    public void loadImage(ImageView iv, int position) {
                        // picturePath is null until a picture has been picked, and then the preview
                        // loads nothing.
                        if (!TextUtils.isEmpty(picturePath)) {
                            iv.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                            GlideUtil.loadGlideImg(mContext, picturePath, iv);
                        }
                    }

                    @Override
                    public void onDeleteClick(int position) {

                    }
                });
                imagePreviewDialog.show(getSupportFragmentManager(), "ImagePreviewDialog");
                break;
            }
        }
    }


    /**
     * Set only in onActivityResult, and read when the preview loads, so it holds the most recently
     * picked picture.
     */
    String picturePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x15) {
            // A null intent, such as when selection was cancelled, leaves the thumbnail and path
            // unchanged.
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                iv_suggestion_add_pic_one.setVisibility(View.VISIBLE);
                // Cropped pictures are decoded from their file path; others are shown from their
                // URI.
                if (pictureBean.isCut()) {
                    iv_suggestion_add_pic_one.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath()));
                } else {
                    iv_suggestion_add_pic_one.setImageURI(pictureBean.getUri());
                }
                picturePath = pictureBean.getPath();
            }
        }
    }
}
