/*
 * A drawing screen where the user draws on a LinePathView, with close, clear and save buttons all
 * routed to onclickOcr. Clearing resets the canvas and pen after a short loading dialog. Saving
 * first asks for confirmation. When Constants.VIP_PLAY is false, a second dialog shows a trial
 * count from ToolUtils.checkSpeakCount, stores the count minus one through SPUtils.saveFreeCount,
 * or opens VipActivity when none is left. The drawing is then rendered from the view into a bitmap
 * and passed to ImageUtils.saveImageToGallery.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.ImageUtils;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.torvalio.gas.textSpeech.wheel.LinePathView;

public class OcrActivity extends BaseActivity {
    private Context mContext;

    @BindView(R.id.line_name)
    LinePathView lineName;
    /**
     * Trial count read in speakTipDialog and read again in its confirm callback to choose between
     * upgrading and saving.
     */
    int sySpeakNum = 0;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_ocr;
    }

    @Override
    protected void initViews() {
        mContext = this;
        // Sets the starting canvas state: a white background and a black pen of width 20.
        clearPathView();
    }


    /**
     * Renders the view at its current on-screen size. measure gets UNSPECIFIED specs, but the size
     * comes from getWidth and getHeight, so the view must already be laid out with a non-zero
     * size, because Bitmap.createBitmap rejects a zero dimension.
     */
    private Bitmap createBitMapForView(LinePathView view) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        int width = view.getWidth();
        int height = view.getHeight();
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.save();
        return bitmap;
    }

    private void clearPathView() {
        lineName.clear();
        lineName.setBackColor(Color.WHITE);
        lineName.setPaintWidth(20);
        lineName.setPenColor(Color.BLACK);
    }

    @OnClick({R.id.iv_ocr_close, R.id.iv_clear_photo, R.id.iv_save_photo})
    public void onclickOcr(View view) {
        switch (view.getId()) {
            case R.id.iv_ocr_close:
                finish();
                break;
            case R.id.iv_clear_photo:
                showLoadingDialog();
                // The 100 ms delay keeps the loading dialog visible before the canvas is reset.
                new Handler().postDelayed(() -> {
                    hideLoadingDialog();
                    clearPathView();
                    showMsg("清理成功！");
                }, 100);
                break;
            case R.id.iv_save_photo:
                showDialogTips();
                break;
        }
    }

    private void showDialogTips() {
        TipsDialog dialog = new TipsDialog(mContext, getString(R.string.me_tips), "是否要生成图片保存？", "保存", getString(R.string.me_qx));
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                dialog.dismiss();

                // VIP_PLAY skips the trial counter and saves at once.
                if (!Constants.VIP_PLAY) {
                    speakTipDialog();//记录数
                } else {
                    saveImgFile();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void speakTipDialog() {
        String showTip = "";
        String yesTip = "";
        sySpeakNum = ToolUtils.checkSpeakCount();
        // Example: a count of 3 says three tries remain and labels the button 保存(3); confirming
        // stores 2 and saves. A count of 0 or below offers the upgrade instead.
        if (sySpeakNum <= 0) {
            showTip = "试用次数已用完，开通会员不限次数";
            yesTip = "前往开通";
        } else {
            showTip = "您的试用次数还剩" + sySpeakNum + "次";
            yesTip = "保存(" + sySpeakNum + ")";
        }
        TipsDialog dialog = new TipsDialog(mContext, "图片保存" + "提醒", showTip, yesTip, "取消");
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                dialog.dismiss();

                if (sySpeakNum <= 0) {
                    skipIntent(VipActivity.class);
                    // Stores 0 in place of a zero or negative count.
                    SPUtils.saveFreeCount(0);// 保存剩余次数
                } else {
                    SPUtils.saveFreeCount(sySpeakNum - 1);// 保存剩余次数
                    saveImgFile();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void saveImgFile() {
        showLoadingDialog();
        // Capture runs 500 ms later on the main thread, after the loading dialog is hidden.
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
            Bitmap bitmap = createBitMapForView(lineName);
            if (bitmap != null) {
                ImageUtils.saveImageToGallery(mContext, bitmap);
            }
        }, 500);
    }
}
