/*
 * Runs a hold-to-talk speech recognition screen backed by the Baidu speech SDK. Holding the button
 * for 300 ms starts recognition, and releasing it stops recognition. Users who are not VIP first
 * see a trial dialog, which spends one free use before starting. Final results arrive through
 * onEvent, are parsed out of the JSON text with a regex, and are appended to one buffer that is
 * shown in the edit field. That text can be copied, or passed on for playback.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.ClearEditText;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.torvalio.gas.textSpeech.wheel.LineWaveVoiceView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementing EventListener lets the recognizer registered in setOnLongTouch deliver its
 * callbacks to onEvent on this instance.
 */
public class SpeechToTextNewActivity extends BaseActivity implements EventListener {
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.relayout_long_click)
    LinearLayout relayout_long_click;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;
    @BindView(R.id.et_speech_return_txt)
    ClearEditText et_speech_return_txt;
    @BindView(R.id.tv_st_voice)
    TextView tv_st_voice;
    @BindView(R.id.tv_ly_common)
    TextView tv_ly_common;
    @BindView(R.id.tv_text_speech_music)
    TextView tv_text_speech_music;
    @BindView(R.id.lineWaveVoice)
    LineWaveVoiceView lineWaveVoice;

    private Context mContext;
    /**
     * Baidu recognizer handle, created in setOnLongTouch during initViews; onDestroy checks it for
     * null because it only exists once initViews has run.
     */
    private EventManager asr;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so the two
     * values must stay equal.
     */
    private final int MY_PERMISSION_REQUEST_CODE = 10000;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_speech_to_text_new;
    }

    @Override
    protected void initViews() {
        mContext = this;
        titleTextView.setText("语音识别");
        tv_ly_common.setText("长按说话");
        backImageView.setVisibility(View.VISIBLE);
        tv_text_speech_music.setVisibility(View.GONE);
        tv_st_voice.setVisibility(View.VISIBLE);
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.drawable.icon_copy);
        // The permission request is asynchronous, so the recognizer and touch handling are set up
        // straight after it, whether or not the user grants anything.
        checkPermissions();
        setOnLongTouch();
    }

    /**
     * Only ever appended to, so every final result from every press in this activity's lifetime
     * accumulates here, each followed by a full-width semicolon.
     */
    private final StringBuffer recognizedText = new StringBuffer();

    /**
     * Reached from the long-press runnable for VIP users, or from the trial dialog's confirm
     * button; it relies on asr already having been created by setOnLongTouch.
     */
    private void startSpeechTxt() {
        lineWaveVoice.setVisibility(View.VISIBLE);
        lineWaveVoice.startRecord();
        lineWaveVoice.setText("识别中");
        asr.send("asr.start", "{}", null, 0, 0);
    }

    /**
     * Created on the UI thread during construction, so it posts mLongPressed back to the main
     * looper.
     */
    final Handler handler = new Handler();


    /**
     * Decides, once the press has lasted long enough, whether to start recognition directly (VIP)
     * or to show the trial-count dialog first.
     */
    final Runnable mLongPressed = new Runnable() {
        public void run() {
            if (!Constants.VIP_PLAY) {
                speakTipDialog();
            } else
                startSpeechTxt();
        }
    };
    /**
     * Remaining trial count, read in speakTipDialog and used again later inside the dialog's agree
     * callback.
     */
    int sySpeakNum = 0;

    private void setOnLongTouch() {
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(this);
        relayout_long_click.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The long-press threshold is the 300 ms delay; lifting the finger earlier
                    // removes the pending runnable, so nothing starts.
                    handler.postDelayed(mLongPressed, 300);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // On release or a cancelled gesture, "asr.stop" is sent and the wave view is
                    // hidden even if the long press never started recognition.
                    handler.removeCallbacks(mLongPressed);
                    lineWaveVoice.setVisibility(View.GONE);
                    lineWaveVoice.stopRecord();
                    lineWaveVoice.setText("识别完成");
                    asr.send("asr.stop", "{}", null, 0, 0);
                }
                // Consuming every event means the view's own click handling never sees these
                // touches; the press is handled entirely here.
                return true;
            }
        });
    }


    private void speakTipDialog() {

        String title = "提醒";
        String message = "";
        String sureTitle = "";

        // Re-read each time the dialog opens, so the count shown matches the stored value at that
        // moment.
        sySpeakNum = ToolUtils.checkSpeakCount();

        // Example: with a count of 3, the message reads "还剩3次" and the button reads "识别(3)"; with
        // 0 or below, the button sends the user to the VIP page instead.
        if (sySpeakNum <= 0) {
            message = "试用次数已用完，开通会员不限次数";
            sureTitle = "前往开通";
        } else {
            message = "您的试用次数还剩" + sySpeakNum + "次";
            sureTitle = "识别(" + sySpeakNum + ")";
        }
        title = "语音识别" + title;
        TipsDialog tipsDialog = new TipsDialog(mContext, title, message, sureTitle, "取消");
        tipsDialog.setCancelable(false);
        tipsDialog.show();
        tipsDialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                tipsDialog.dismiss();
                // Confirming with 3 left stores 2 and starts recognition at once; at 0 or less, it
                // opens VipActivity and keeps the stored count at 0.
                if (sySpeakNum <= 0) {
                    skipIntent(VipActivity.class);
                    SPUtils.saveFreeCount(0);
                } else {
                    SPUtils.saveFreeCount(sySpeakNum - 1);
                    startSpeechTxt();
                }
            }

            @Override
            public void cancel() {


            }
        });
    }

    @OnClick({R.id.backImageView, R.id.tv_st_voice, R.id.rightImageView, R.id.relayout_long_click})
    public void onclickTxt(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                this.finish();
                break;
            case R.id.rightImageView:
                // Only ASCII spaces are removed, so text made only of spaces counts as empty and
                // triggers the toast.
                String copyTxt = et_speech_return_txt.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(copyTxt)) {
                    showMsg("没有可复制的内容！");
                } else {
                    showLoadingDialog();
                    // The loading dialog stays up for 100 ms on the main thread before the copy
                    // runs.
                    new Handler().postDelayed(() -> {
                        hideLoadingDialog();
                        copy(copyTxt);
                    }, 100);

                }
                break;
            case R.id.tv_st_voice:
                // The same space-stripped text is sent to TextToSpeechActivity under the keys
                // "type" and "text".
                String TxtVoice = et_speech_return_txt.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(TxtVoice)) {
                    showMsg("没有可试听的内容！");
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("type", "短文转语音");
                    extras.putString("text", TxtVoice);
                    skipIntent(extras, TextToSpeechActivity.class);
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        // The session is cancelled and the listener removed before super.onDestroy, so no late
        // recognition event reaches this destroyed activity.
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(this);
        }
        super.onDestroy();
    }

    private void checkPermissions() {
        // Storage and microphone permissions are checked together; a single missing one causes all
        // three to be requested.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (checkPermissionAllGranted(permissions)) {
            //true
            doSomeThing();
        } else {
            //  去申请权限
            ActivityCompat.requestPermissions(this, permissions, MY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Stops at the first permission that is not granted and returns false; an empty array would
     * return true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE: {
                // An empty grantResults array (an interrupted request) counts as not granted.
                boolean isAllGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    doSomeThing();
                } else {
                    showDialogTips();
                }
                break;
            }
        }
    }

    /**
     * 提示对话框
     */
    private void showDialogTips() {
        String title = getString(R.string.me_tips);
        String message = "权限未开启，可能会影响到正常功能的使用！";
        String sureTitle = "前往开启";
        String cancelTitle = getString(R.string.me_qx);
        TipsDialog tipsDialog = new TipsDialog(mContext, title, message, sureTitle, cancelTitle);
        tipsDialog.setCancelable(false);
        tipsDialog.show();
        tipsDialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                tipsDialog.dismiss();
                Intent intent = new Intent();
                // Opens this app's system settings page, where the user can grant permissions by
                // hand.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }

            @Override
            public void cancel() {


            }
        });
    }

    // 语音识别回调
    @Override
    public void onEvent(String name, String params, byte[] bytes, int offset, int length) {
        // Only "asr.partial" events whose params contain "final_result" are used; intermediate
        // partial results are ignored.
        if (name.equals("asr.partial")) {
            if (params != null && !params.isEmpty() && params.contains("\"final_result\"")) {
                //解析params
                String reg = "\\[(.*?),";
                Pattern pattern = Pattern.compile(reg);
                Matcher matcher = pattern.matcher(params);
                //获取结果
                if (matcher.find()) {
                    String group = matcher.group(0);
                    // Example: for a group of ["你好。"], the start index 0+2 skips the bracket and
                    // quote, and the end index 7−3 drops the quote, the bracket and one more
                    // character, which leaves 你好.
                    recognizedText.append(group.substring(group.indexOf("[") + 2, group.indexOf(",") - 3)).append("；");
                    et_speech_return_txt.setText(recognizedText);
                }
            }
        }
    }


    private void doSomeThing() {

    }


}
