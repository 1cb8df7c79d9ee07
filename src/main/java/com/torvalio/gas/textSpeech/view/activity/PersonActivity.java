/*
 * Profile screen that shows the phone, name, sex, birth date, address and avatar, refilled from
 * Constants getters and StorageDataUtils on every resume. Name edits go to UpdateNameActivity. Sex
 * and birth date use pickers built in initViews. Address uses AddressDialog, which replies through
 * mHandler with message what 100. The avatar comes from PictureSelector and is handled in
 * onActivityResult. Each editor stores the chosen value under a Constants key and updates its
 * TextView at once. Logout clears the stored phone and finishes after a one-second loading dialog.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.dialog.AddressDialog;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.DateUtils;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PersonActivity extends BaseActivity {
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.meCircleHeadImg)
    CircleImageView meCircleHeadImg;
    @BindView(R.id.tv_my_persion_phone)
    TextView tv_my_persion_phone;
    @BindView(R.id.tv_my_persion_name)
    TextView tv_my_persion_name;
    @BindView(R.id.tv_my_persion_sex)
    TextView tv_my_persion_sex;
    @BindView(R.id.tv_my_persion_data)
    TextView tv_my_persion_data;
    @BindView(R.id.tv_my_persion_address)
    TextView tv_my_persion_address;

    private OptionsPickerView mPvOptions; //性别选择弹窗
    private TimePickerView pvTime;  //选择出生日期

    /**
     * Picker options in display order; initSex fills this list, so running initSex again would add
     * duplicate entries.
     */
    private ArrayList<String> sexList = new ArrayList<>();//性别

    @Override
    protected void initViews() {
        backImageView.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.me_person_info));
        initSex();
        initTimePicker();

        // Decodes only when a path is stored; decodeFile returns null for an unreadable file,
        // which leaves the view without an image.
        if (!TextUtils.isEmpty(Constants.getUserHeadImg())) {
            // 显示为个圆形图片
            Bitmap bitmap = BitmapFactory.decodeFile(Constants.getUserHeadImg());
            meCircleHeadImg.setImageBitmap(bitmap);
        }
    }

    @OnClick({R.id.backImageView, R.id.meCircleHeadImg, R.id.tv_my_persion_name, R.id.tv_my_persion_sex, R.id.tv_my_persion_data, R.id.tv_my_persion_address, R.id.btn_login_out})
    public void onclickPerson(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.meCircleHeadImg:
                // The picked image comes back in onActivityResult under SELECT_REQUEST_CODE.
                PictureSelector.create(this, PictureSelector.SELECT_REQUEST_CODE).selectPicture();
                break;
            case R.id.tv_my_persion_name:
                skipIntent(UpdateNameActivity.class);
                break;
            case R.id.tv_my_persion_sex:
                // Both pickers are built in initViews, before any click can reach here.
                mPvOptions.show();
                break;
            case R.id.tv_my_persion_data:
                pvTime.show();
                break;
            case R.id.tv_my_persion_address:
                // The chosen address arrives later through mHandler as a message with what 100.
                AddressDialog.show(PersonActivity.this, mHandler);
                break;
            case R.id.btn_login_out:
                loginOut();
                break;
        }
    }

    /**
     * Created during field initialisation, so it uses the looper of the thread that builds the
     * activity. Only what 100 is handled: its obj is a HashMap whose address entry is both stored
     * and shown. Other messages are ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==100){
                HashMap<String, String> address = (HashMap<String, String>) msg.obj;
                StorageDataUtils.saveString(Constants.USER_ADDRESS,address.get("address") );
                tv_my_persion_address.setText(address.get("address"));
            }
        }
    };

    private void loginOut() {
        TipsDialog dialog = new TipsDialog(this, getString(R.string.me_tips), getString(R.string.me_login_out_info), getString(R.string.me_qd), getString(R.string.me_qx));
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                dialog.dismiss();

                // Only the stored phone is cleared; the stored name, sex, birth date, address and
                // avatar stay.
                StorageDataUtils.saveString(Constants.PHONE, "");
                showLoadingDialog();
                // Finishes after a 1000 ms loading dialog.
                new Handler().postDelayed(() -> {
                    hideLoadingDialog();
                    finish();
                }, 1000);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void initSex() {
        // Option index 0 is 男 and index 1 is 女. onOptionsSelect reads options1 back from this
        // list, so the entries and their order must match what the picker shows.
        sexList.add("男");
        sexList.add("女");
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                StorageDataUtils.saveString(Constants.USER_SEX,sexList.get(options1) );
                tv_my_persion_sex.setText(sexList.get(options1));
            }
        }).setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black9))
                .setSubmitText("确认")
                .setSubmitColor(getResources().getColor(R.color.color_zhu))
                .setTitleText("选择性别")
                .setItemVisibleCount(3)
                .build();
        mPvOptions.setNPicker(sexList, null, null);
        // Starts the picker on the first entry.
        mPvOptions.setSelectOptions(0, 1);
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same formatted string is stored and displayed, so onResume later shows the
                // form that was saved.
                StorageDataUtils.saveString(Constants.USER_DATA,DateUtils.getTime(date) );
                tv_my_persion_data.setText(DateUtils.getTime(date));
            }
        })
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black9))
                .setSubmitText("确认")
                .setSubmitColor(getResources().getColor(R.color.color_zhu))
                .setTitleText("选择出生日期")
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();

        /*dialogView方式下，时间选择控件距离两边间距*/
        Dialog mDialog = pvTime.getDialog();
        // The margin and window changes apply only when the picker has a dialog.
        if (mDialog != null) {

            // Stretches the picker container across the full width at the bottom, with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    protected void onResume() {
        // Refreshing on each resume shows a name edited in UpdateNameActivity once the user comes
        // back.
        super.onResume();

        //获取手机号码
        String phoneInfo = StorageDataUtils.getString(Constants.PHONE, "");

        // An empty user name falls back to the phone number.
        tv_my_persion_name.setText(Constants.getUserName().equals("") ? phoneInfo : Constants.getUserName());
        tv_my_persion_phone.setText(phoneInfo);
        tv_my_persion_sex.setText(Constants.getUserSex());
        tv_my_persion_data.setText(Constants.getUserData());
        tv_my_persion_address.setText(Constants.getUserAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureSelector.SELECT_REQUEST_CODE) {
            // With no returned Intent, for example on cancel, the avatar and the stored path stay
            // unchanged.
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
                // A cropped picture is decoded from its file path; an uncropped one is loaded from
                // its URI.
                if (pictureBean.isCut()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(pictureBean.getPath());
                    meCircleHeadImg.setImageBitmap(bitmap);
                } else {
                    meCircleHeadImg.setImageURI(pictureBean.getUri());
                }
                // The path is stored in both cases, and initViews decodes it the next time the
                // screen opens.
                StorageDataUtils.saveString(Constants.USER_HEAD_IMG,pictureBean.getPath());
            }
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_person;
    }

}
