/*
 * Lets the user enter or receive text, optionally pick background music, and hear the text spoken
 * by an online speech synthesizer while the synthesized audio is also saved to a PCM file.
 * initViews sets the character limit from the intent extras and posts setEtInputListener to run
 * after layout; that method requests permissions, builds the synthesizer and attaches the watcher
 * that trims over-long text. Pressing play shows a trial-count dialog for non-members, then
 * tryListenerVoice applies the stored voice settings and doPlayStart starts the music and the
 * speech together. Music choices arrive as EventBus messages while registered in onStart, and
 * onDestroy unregisters, releases the synthesizer and stops the music. The synthesizer listener
 * writes audio chunks to a shared buffered stream that closeSaveFile closes.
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
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.application.MyApplication;
import com.torvalio.gas.textSpeech.bean.MessageEvent;
import com.torvalio.gas.textSpeech.dialog.AuditionDialog;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.FileUtils;
import com.torvalio.gas.textSpeech.utils.MusicTools;
import com.torvalio.gas.textSpeech.utils.PcmToWavUtil;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.ClearEditText;
import com.torvalio.gas.textSpeech.wheel.Constants;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextToSpeechActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions in checkPermissions and matched in
     * onRequestPermissionsResult; results under any other code skip the settings dialog there.
     */
    private final int MY_PERMISSION_REQUEST_CODE = 10000;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.et_input_txt)
    ClearEditText et_input_txt;
    @BindView(R.id.tv_select_name)
    TextView tv_select_name;
    @BindView(R.id.layout_select_bg)
    LinearLayout layout_select_bg;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;

    /**
     * Current background-music selection: playUrl and playLogo are filled by EventBusMessage and
     * reset to empty by the clear button, and an empty playUrl means no music. playTip carries a
     * note for the audition dialog.
     */
    private String playUrl = "", playLogo = "", playTip = "";

    /**
     * Folder for the PCM capture and the WAV converted from it; onSynthesizeStart creates it when
     * it is absent.
     */
    private final String dirFilePath = MyApplication.getSaveFilePath("TsSpeech/");
    private final String pcmName = "TextToSpeech.pcm";
    /**
     * Non-null only between onSynthesizeStart opening the file and closeSaveFile closing it;
     * onSynthesizeDataArrived writes through it.
     */
    private BufferedOutputStream ttsFileBufferedOutputStream;
    private FileOutputStream ttsFileOutputStream;
    private final TtsMode ttsMode = TtsMode.ONLINE;
    /**
     * Stays null until initTTS runs from the posted setEtInputListener, and is set back to null in
     * onDestroy; the play path calls it directly, so it relies on that setup having already run.
     */
    protected SpeechSynthesizer mSpeechSynthesizer = null;
    private String baseName = "output-", destDir;
    private Context mContext;
    /**
     * Limit enforced by the text watcher and shown in tvSize; initViews replaces this default with
     * 300, 500 or 5000.
     */
    private int maxTextLength = 500;
    /** Runs the delayed clear; what is still pending is dropped in onDestroy. */
    private final Handler clearHandler = new Handler();


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_text_to_speech;
    }

    @Override
    protected void initViews() {
        mContext = TextToSpeechActivity.this;
        String types = getIntent().getStringExtra("type");
        String text = getIntent().getStringExtra("text");

        titleTextView.setText(types);
        backImageView.setVisibility(View.VISIBLE);
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.drawable.icon_copy);

        et_input_txt.setHint("请输入文字");
        // Prefilled text caps input at 300. Otherwise the short-text type caps it at 500 and any
        // other type at 5000, and non-members also get a notice whose cancel button closes the
        // activity, because showDialog is called with tag false.
        if (!TextUtils.isEmpty(text)) {
            maxTextLength = 300;
        } else {
            if (types.equals("短文转语音")) {
                maxTextLength = 500;
            } else {
                maxTextLength = 5000;
                if (!Constants.VIP_PLAY)
                    showDialog(false, "温馨提醒", "长文转语音属于会员权益，无试用次数", "前往开通", "关闭");
            }
        }

        // For example, 12 prefilled characters on the 300 limit show "12/300".
        tvSize.setText(text.length() + "/" + maxTextLength);
        et_input_txt.setText(text);
        // Posting to the decor view delays the permission check, TTS setup and watcher until after
        // the first layout. Because the watcher is attached after setText, the prefilled text is
        // never trimmed by it.
        getWindow().getDecorView().post(this::setEtInputListener);
    }

    @OnClick({R.id.backImageView, R.id.rightImageView, R.id.tv_select_clear, R.id.tv_text_speech_play, R.id.tv_text_speech_set, R.id.tv_text_speech_music})
    public void onclickTxt(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backImageView) {
            finish();

        } else if (viewId == R.id.tv_select_clear) {
            // Shows a spinner for 100 ms, then empties the music selection and hides its row. The
            // callback goes through clearHandler so that onDestroy can drop it if the activity
            // closes first.
            showLoadingDialog();
            clearHandler.postDelayed(() -> {
                hideLoadingDialog();
                tv_select_name.setText("");
                playUrl = "";
                playLogo = "";
                playTip = "";
                layout_select_bg.setVisibility(View.GONE);
            }, 100);

        } else if (viewId == R.id.tv_text_speech_play) {
            // Spaces are stripped before the emptiness check, so whitespace-only text counts as
            // nothing to play unless music is also selected.
            if (TextUtils.isEmpty(et_input_txt.getText().toString().trim().replace(" ", "")) && TextUtils.isEmpty(playUrl)) {
                showMsg("请输入文字或选择背景音乐再试听！");
                return;
            }
            // For non-members, playback starts only from the trial dialog's agree handler, which
            // calls tryListenerVoice itself.
            if (!Constants.VIP_PLAY) {
                speakTipDialog();
            } else {
                tryListenerVoice();
            }

        } else if (viewId == R.id.tv_text_speech_set) {
            skipIntent(VoiceSetActivity.class);

        } else if (viewId == R.id.tv_text_speech_music) {
            skipIntent(MusicListActivity.class);

        } else if (viewId == R.id.rightImageView) {
            // Copies the text after trimming and removing every space, behind the same 100 ms
            // spinner used by the clear button.
            String txtCon = et_input_txt.getText().toString().trim().replace(" ", "");
            if (TextUtils.isEmpty(txtCon)) {
                showMsg("没有可复制的内容！");
                return;
            }
            showLoadingDialog();
            new Handler().postDelayed(() -> {
                hideLoadingDialog();
                copy(txtCon);
            }, 100);
        }
    }

    /**
     * Re-applies the stored voice settings on every play so that changes made in VoiceSetActivity
     * take effect. doPlayStart is then posted so the loading dialog can draw before the music
     * starts.
     */
    private void tryListenerVoice() {
        setVoiceParams();
        showLoadingDialog();
        getWindow().getDecorView().post(this::doPlayStart);
    }


    /**
     * Remaining trial count read by speakTipDialog and reused by the dialog's agree handler to
     * store the decremented value.
     */
    int sySpeakNum = 0;

    /**
     * Example: with a count of 3 the dialog reads "您的试用次数还剩3次" and the button reads "合成(3)";
     * agreeing stores 2 and plays. With a count of 0 or less, the button opens VipActivity and
     * stores 0.
     */
    private void speakTipDialog() {
        sySpeakNum = ToolUtils.checkSpeakCount();
        String content, leftStr;
        if (sySpeakNum <= 0) {
            content = "试用次数已用完，开通会员不限次数";
            leftStr = "前往开通";
        } else {
            content = "您的试用次数还剩" + sySpeakNum + "次";
            leftStr = "合成(" + sySpeakNum + ")";
        }

        boolean isShow = true;
        showDialog(isShow, "语音合成" + "提醒", content, leftStr, "取消");
    }

    /**
     * tag picks between two behaviours. With true, the trial dialog dismisses itself on agree and
     * then either spends a trial or sends the user to VipActivity. With false, the membership
     * notice opens VipActivity without dismissing, and its cancel finishes this activity.
     */
    private void showDialog(boolean tag, String title, String content, String left, String right) {
        TipsDialog mTipsDialog = new TipsDialog(mContext, title, content, left, right);
        mTipsDialog.setCancelable(false);
        mTipsDialog.show();
        mTipsDialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                if (tag) {
                    mTipsDialog.dismiss();
                    if (sySpeakNum <= 0) {
                        skipIntent(VipActivity.class);
                        SPUtils.saveFreeCount(0);
                    } else {
                        SPUtils.saveFreeCount(sySpeakNum - 1);
                        tryListenerVoice();
                    }
                } else {
                    skipIntent(VipActivity.class);
                }
            }

            @Override
            public void cancel() {
                if (!tag) finish();
            }
        });
    }


    private void doPlayStart() {
        // If the music fails to start, it is stopped and playTip records the failure for the
        // audition dialog, but speech still goes ahead.
        if (!TextUtils.isEmpty(playUrl)) {
            boolean playStarted = MusicTools.playMusic(playUrl);
            if (!playStarted) { //如果播放失败 则停止播放，请求试听也失败
                MusicTools.stopMusic();
                showMsg("背景音乐播放失败！");
                playTip = "试听失败";
            } else {
                playTip = "";
            }
        }
        hideLoadingDialog();
        // The unstripped text is spoken, and the listener callbacks capture the synthesized audio
        // into the PCM file.
        mSpeechSynthesizer.speak(Objects.requireNonNull(et_input_txt.getText()).toString());
        showAuditionDialog(tv_select_name.getText().toString());
    }

    /**
     * Agree stops the music and opens PlaySoundActivity with a URL, a name and a logo. The URL is
     * a WAV converted from the PCM capture when there is text, otherwise the music URL. The PCM
     * file reflects the latest speech only after onSynthesizeFinish has closed the stream.
     */
    public void showAuditionDialog(String title) {
        AuditionDialog auditionDialog = new AuditionDialog(mContext, title, playLogo, playTip);
        auditionDialog.setCancelable(false);
        auditionDialog.show();
        auditionDialog.setOnClickListener(new AuditionDialog.OnClickListener() {
            @Override
            public void agree() {
                if (MusicTools.isPlay(mContext)) {
                    MusicTools.stopMusic();
                }

                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(Objects.requireNonNull(et_input_txt.getText()).toString())) {
                    PcmToWavUtil.getInstance().pcmToWav(dirFilePath + pcmName, dirFilePath + "TextToSpeech.wav");
                    bundle.putString("m_url", dirFilePath + "TextToSpeech.wav");
                } else {
                    bundle.putString("m_url", playUrl);
                }
                bundle.putString("m_name", tv_select_name.getText().toString());
                bundle.putString("m_logo", playLogo);
                skipIntent(bundle, PlaySoundActivity.class);
            }

            @Override
            public void cancel() {
                if (MusicTools.isPlay(mContext)) {
                    MusicTools.stopMusic();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // Teardown order: leave EventBus, stop and release the synthesizer, drop any pending clear
        // callback, then let the base class finish before stopping the music.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.stop();
            mSpeechSynthesizer.release();
            mSpeechSynthesizer = null;
        }
        clearHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (MusicTools.isPlay(mContext)) {
            MusicTools.stopMusic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMessage(MessageEvent mEvent) {
        // A code-101 message packs "nameKPurlKPlogo". For example, "SongKPa.mp3KPb.png" gives the
        // name "Song", the URL "a.mp3" and the logo "b.png". A message with fewer than three parts
        // throws ArrayIndexOutOfBoundsException.
        if (mEvent.codeStatus == 101) {
            String[] resString = mEvent.message.split("KP");
            tv_select_name.setText(resString[0]);
            playUrl = resString[1];
            playLogo = resString[2];
            layout_select_bg.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the guard keeps it from
        // registering a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Runs once, from the post in initViews, so the synthesizer and the watcher are each set up
     * only once per activity.
     */
    private void setEtInputListener() {
        checkPermissions();
        initTTS();
        et_input_txt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter first shows the over-limit length. Trimming with setText re-enters
                // this watcher with exactly maxTextLength characters, so no further trim follows.
                Editable editable = et_input_txt.getText();
                int len = editable.length();
                tvSize.setText(len + "/" + maxTextLength);
                if (len > maxTextLength) {
                    showMsg("超出字数限制");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, maxTextLength);
                    et_input_txt.setText(newStr);
                    editable = et_input_txt.getText();

                    int newLen = editable.length();
                    // Cursor clamp example: with a limit of 500, pasting up to 520 characters with
                    // the cursor at 520 cuts the text to 500 and puts the cursor at 500, while a
                    // cursor at 10 stays at 10.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void checkPermissions() {
        // All three permissions are requested again if even one of them is missing.
        if (!checkPermissionAllGranted(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
                })) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, MY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 逐个判断是否还有未通过的权限，
     * 如果有直接返回false
     * 如果都授权了，返回true
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Stops at the first permission not granted; an empty array yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denial, or an empty result array from an interrupted request, shows the
        // settings dialog.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                return;
            } else {
                showDialogTips();
            }
        }
    }


    private void showDialogTips() {
        // Agree opens this app's system details page, with flags that keep that page out of
        // history and the recents list.
        TipsDialog mTipsDialog = new TipsDialog(mContext, getString(R.string.me_tips), "权限未开启，可能会影响到正常功能的使用！", "前往开启", getString(R.string.me_qx));
        mTipsDialog.setCancelable(false);
        mTipsDialog.show();
        mTipsDialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                mTipsDialog.dismiss();
                Intent intent = new Intent();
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


    /**
     * Each stored setting is converted to a string for setParam. This runs in initTTS before
     * initTts and again before every playback.
     */
    private void setVoiceParams() {
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, String.valueOf(SPUtils.getFyr()));
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, String.valueOf(SPUtils.getYl()));
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, String.valueOf(SPUtils.getYs()));
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, String.valueOf(SPUtils.getYd()));
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
    }

    /**
     * Setup order: context and credentials, then voice parameters, then initTts, and after that
     * the listener. In the listener, start opens the capture file, data is appended, finish or
     * error closes the file, and the end of speech stops the music, so the music plays no longer
     * than the speech.
     */
    private void initTTS() {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(mContext);
        mSpeechSynthesizer.setAppId("YOUR_APP_ID");
        mSpeechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        setVoiceParams();
        mSpeechSynthesizer.initTts(ttsMode);
        mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String utteranceId) {
                try {
                    isDirExist(dirFilePath);
                    // FileOutputStream truncates an existing file, so each synthesis replaces the
                    // previous capture instead of appending to it.
                    File ttsFile = FileUtils.makeFilePath(dirFilePath, pcmName);
                    FileOutputStream fileOutputStream = new FileOutputStream(ttsFile);
                    ttsFileBufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                } catch (IOException e) {
                    // No file to save into: this synthesis is ended rather than crashing its
                    // thread.
                    e.printStackTrace();
                    // If the capture file cannot be opened, the current synthesis is ended.
                    stop();
                }
            }

            @Override
            public void onSynthesizeDataArrived(String utteranceId, byte[] bytes, int progress, int engineType) {
                try {
                    // Chunks are appended in the order they arrive, giving raw PCM that the
                    // audition dialog later converts to WAV.
                    ttsFileBufferedOutputStream.write(bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSynthesizeFinish(String utteranceId) {
                closeSaveFile();
            }

            @Override
            public void onSpeechFinish(String utteranceId) {
                // Stops the background music when the spoken audio ends, so the two finish
                // together.
                if (MusicTools.isPlay(mContext)) {
                    MusicTools.stopMusic();
                }
            }

            @Override
            public void onSpeechStart(String utteranceId) {

            }

            @Override
            public void onSpeechProgressChanged(String utteranceId, int progress) {

            }

            @Override
            public void onError(String utteranceId, SpeechError speechError) {
                // An error closes the file just as a normal finish does, keeping whatever partial
                // audio was already written.
                closeSaveFile();
            }
        });
    }


    private void closeSaveFile() {
        if (null != ttsFileBufferedOutputStream) {
            try {
                // Flushing before close pushes any buffered bytes into the file. Nulling the field
                // afterwards makes a second call from finish or error do nothing.
                ttsFileBufferedOutputStream.flush();
                ttsFileBufferedOutputStream.close();
                ttsFileBufferedOutputStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (null != ttsFileOutputStream) {
            try {
                ttsFileOutputStream.close();
                ttsFileOutputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private void stop() {
        mSpeechSynthesizer.stop();
    }


    /**
     * 若文件夹不存在，则创建。
     */
    private boolean isDirExist(String dir) {
        boolean isSuccess;
        File destDirPath = new File(dir);
        if (destDirPath.exists()) {
            isSuccess = true;
        } else {
            // Returns true when the path already exists; otherwise it returns whether mkdirs
            // created it, and the caller ignores that result.
            isSuccess = destDirPath.mkdirs();
        }
        return isSuccess;
    }

    private void copyAssetsToSdcard(Context context, String destFile, String assetFile) {
        File file = new File(destFile);
        // Copies only when the destination is absent, so an existing file is never overwritten.
        // Data moves in 1 KB chunks until read returns -1.
        if (!file.exists()) {
            try {
                InputStream is = context.getResources().getAssets().open(assetFile);
                FileOutputStream fos = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];
                int size;
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
                is.close();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initPermission() {
        String permissions[] = {Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            // Collects only the permissions not yet granted, so the request covers just those.
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.
                showMsg("已全部授权");
            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            // Uses request code 123, which onRequestPermissionsResult does not match, so no
            // settings dialog follows a denial here.
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }
    }


}
