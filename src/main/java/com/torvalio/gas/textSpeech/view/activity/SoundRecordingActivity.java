/*
 * Records the microphone while the user holds a button, can play chosen background music at the
 * same time, and then offers the take for playback. A touch listener posts mLongPressed after 300
 * ms. If the finger is still down, that runnable starts AudioRecordUtil, the music, a one-second
 * Timer and a spinning disc, and releasing tears all of that down. The Timer thread only posts
 * messages, and mHandler counts seconds and updates both time labels on the UI thread. Music is
 * chosen on another screen and arrives through an EventBus event that fills playUrl and playIcon,
 * which the play button and the next recording read.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.application.MyApplication;
import com.torvalio.gas.textSpeech.bean.MessageEvent;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.AudioRecordUtil;
import com.torvalio.gas.textSpeech.utils.MusicTools;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundRecordingActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.tv_select_name)
    TextView tv_select_name;
    @BindView(R.id.layout_select_bg)
    LinearLayout layout_select_bg;
    @BindView(R.id.lineWaveVoice)
    LineWaveVoiceView lineWaveVoice;
    @BindView(R.id.relayout_long_click)
    LinearLayout relayout_long_click;
    @BindView(R.id.tv_ly_common)
    TextView tv_ly_common;
    @BindView(R.id.iv_ly_circle)
    ImageView iv_ly_circle;
    @BindView(R.id.iv_ly_circle_bg_point)
    CircleImageView iv_ly_circle_bg_point;

    @BindView(R.id.tv_time_long)
    TextView tv_time_long;
    @BindView(R.id.layout_st_show)
    LinearLayout layout_st_show;

    /**
     * Created by startTimer and nulled by stopTimer, so a non-null timer means the seconds count
     * is running.
     */
    Timer timer;

    TimerTask task;

    /**
     * Request code passed to requestPermissions in checkPermissions and matched in
     * onRequestPermissionsResult.
     */
    private final int MY_PERMISSION_REQUEST_CODE = 10000;

    private final int ACCESS_LOCATION = 1;
    private Context mContext;

    /**
     * The recorder writes to this folder plus speechFileName, and the play button hands the same
     * joined path to PlaySoundActivity, so the two must stay in step.
     */
    private final String outputFilePath = MyApplication.getSaveFilePath("TsSpeech/");
    private final String speechFileName = "soundTest.mp3";
    /**
     * Set from a code-101 EventBus message and emptied by the clear button; an empty or null value
     * makes the recording run without music.
     */
    private String playUrl;
    private String playIcon;
    private boolean isRecording = false;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_sound_recording;
    }

    /**
     * Seconds elapsed in the current recording, raised once per timer tick and reset to 0 on
     * release.
     */
    private int progressTime =0;

    private final int PLAY_UPDATE=1000;
    /**
     * Bound to the thread that builds the activity, the UI thread, so ticks from the Timer's own
     * thread are routed here before they touch any views.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==PLAY_UPDATE){
                // The count rises before it is formatted, and the timer's first tick fires at
                // once, so the labels move from the 00:00 set at start to one second almost
                // immediately.
                progressTime++;
                String allTime = ToolUtils.formatIntToTimeStr(progressTime);

                lineWaveVoice.setText(allTime);
                tv_time_long.setText(allTime);
            }
        }
    };

    @Override
    protected void initViews() {
        mContext=this;
        titleTextView.setText("录音配乐");
        tv_ly_common.setText("长按录音");

        backImageView.setVisibility(View.VISIBLE);
        // Asks for storage and microphone access up front; the outcome comes back in
        // onRequestPermissionsResult.
        checkPermissions();

        setOnLongTouch();

    }

    private void rotateAnim(){
        // Turns the disc image from 0 to 359 degrees around its own center, one turn per 10000 ms,
        // repeating without end at constant speed; the release handler stops it with
        // clearAnimation.
        RotateAnimation rotateAnimation=new RotateAnimation(0,359, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(10000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iv_ly_circle.startAnimation(rotateAnimation);
    }

    /**
     * Created with the activity on the UI thread, so mLongPressed runs there too and may touch
     * views directly.
     */
    final Handler handler = new Handler();
    /**
     * Runs only if the finger is still down 300 ms after touching. isRecording marks that a recording
     * really started.
     */
    final Runnable mLongPressed = new Runnable() {
        public void run() {
            isRecording = true;
            lineWaveVoice.setVisibility(View.VISIBLE);
            lineWaveVoice.startRecord();

            lineWaveVoice.setText("00:00");
            layout_st_show.setVisibility(View.GONE);
            AudioRecordUtil.getInstance().start(outputFilePath,speechFileName);
            layout_select_bg.setVisibility(View.VISIBLE);
            // When a track was chosen but MusicTools.playMusic reports failure, playback is
            // stopped and the name label shows an error in place of the track name, while the
            // recording itself goes on.
            if (!TextUtils.isEmpty(playUrl)){
                if (!MusicTools.playMusic(playUrl)){
                    MusicTools.stopMusic();
                    tv_select_name.setText("背景音乐播放失败");
                }
            }else {
                tv_select_name.setText("未添加背景音乐");
            }

            //开始计时录音
            startTimer();
            rotateAnim();
        }
    };

    private void setOnLongTouch() {

        relayout_long_click.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Delay before a touch counts as a long press; lifting the finger earlier
                    // removes the callback, so nothing is recorded.
                    handler.postDelayed(mLongPressed, 300);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // This teardown runs on every release or cancelled gesture, even when recording
                    // never started. The playback panel is shown only if isRecording was set.
                    handler.removeCallbacks(mLongPressed);
                    lineWaveVoice.setVisibility(View.GONE);
                    lineWaveVoice.stopRecord();
                    AudioRecordUtil.getInstance().stop();
                    MusicTools.stopMusic();
                    stopTimer();
                    progressTime = 0;
                    iv_ly_circle.clearAnimation();
                    if (isRecording){
                        layout_st_show.setVisibility(View.VISIBLE);
                    }
                    isRecording = false;
                }
                // Returning true consumes the down event, which makes the view send the later UP
                // and CANCEL events to this listener.
                return true;
            }
        });
    }

    @OnClick({R.id.backImageView,R.id.tv_text_speech_music,R.id.tv_select_clear,R.id.btn_play_st})
    public void onclickTxt(View v) {

        switch (v.getId()) {

            case R.id.backImageView:

                finish();
                break;

            case R.id.btn_play_st:
                //播放录音
                Bundle bundle = new Bundle();
                // Same path the recorder was given in mLongPressed.
                bundle.putString("m_url", outputFilePath + speechFileName);
                // The label may hold a track name, an error, a no-music message or nothing after
                // clearing, and that text becomes the second line of the title.
                bundle.putString("m_name", "录音\n" + tv_select_name.getText().toString());
                bundle.putString("m_logo", playIcon);
                skipIntent(bundle,PlaySoundActivity.class);

                break;

            case R.id.tv_text_speech_music:
                // The chosen track comes back later as an EventBus event handled by
                // EventBusMessage.
                skipIntent(MusicListActivity.class);
                break;

            case R.id.tv_select_clear:
                // Emptying playUrl sends the next recording down the no-music branch in
                // mLongPressed.
                tv_select_name.setText("");
                playUrl = "";
                playIcon ="";
                layout_select_bg.setVisibility(View.INVISIBLE);
                iv_ly_circle_bg_point.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }



    @Override
    public void onDestroy() {
        // Unregistering waits until destruction rather than onStop, so events posted while another
        // screen is on top, such as the music list, still reach this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (MusicTools.isPlay(mContext)){
            MusicTools.stopMusic();
        }
        // A pending start, the timer and a running recording end with the screen.
        handler.removeCallbacks(mLongPressed);
        stopTimer();
        mHandler.removeMessages(PLAY_UPDATE);
        // stop comes before release and ends any take still in progress.
        AudioRecordUtil.getInstance().stop();
        AudioRecordUtil.getInstance().release();
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and this check keeps the subscriber from
        // being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMessage(MessageEvent event) {
        // The message must split on KP into at least three parts: display name, music URL and icon
        // key. For example "AKPbKPc" yields name A, URL b and icon c.
        if (event.codeStatus == 101) {
            String[] musicParts = event.message.split("KP");
            tv_select_name.setText(musicParts[0]);
            playUrl = musicParts[1];
            playIcon  = musicParts[2];
            layout_select_bg.setVisibility(View.VISIBLE);
            iv_ly_circle_bg_point.setVisibility(View.VISIBLE);
            // ToolUtils maps the icon key to a drawable id for the small round badge.
            iv_ly_circle_bg_point.setImageResource(ToolUtils.getIdForIcon(playIcon));
        }
    }


    private void checkPermissions() {
        // Storage and microphone permissions; if any one is missing, all three are requested
        // together.
        if (checkPermissionAllGranted(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
                ,Manifest.permission.RECORD_AUDIO})){
            doSomeThing();
        }else{
            ActivityCompat.requestPermissions(SoundRecordingActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
                    ,Manifest.permission.RECORD_AUDIO},MY_PERMISSION_REQUEST_CODE);
        }

    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case ACCESS_LOCATION:
                hasAllPermissionGranted(grantResults);
                break;
            // Counts as granted only if every entry equals PERMISSION_GRANTED; a single refusal
            // shows the dialog that points to the settings page.
            case MY_PERMISSION_REQUEST_CODE:
                // An empty grantResults array (an interrupted request) counts as not granted.
                boolean hasAllGranted = grantResults.length > 0;

                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {

                        hasAllGranted = false;
                        break;
                    }
                }

                if (hasAllGranted) {

                    doSomeThing();
                } else {
                    showDialogTips();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }


    /**
     * Returns false on the first PERMISSION_DENIED entry and true otherwise, including for an
     * empty array.
     */
    private boolean hasAllPermissionGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    /**
     * 未被授予的提示
     */
    private void showDialogTips() {
        final TipsDialog tipsDialog = new TipsDialog(mContext, getString(R.string.me_tips), "权限未开启，可能会影响到正常功能的使用！", "前往开启",getString(R.string.me_qx));
        // The Back key and taps outside the dialog do not dismiss it.
        tipsDialog.setCancelable(false);
        tipsDialog.show();
        tipsDialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                tipsDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // A package: URI opens this app's own details page in system settings, where the
                // user can grant the permissions by hand.
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back stack
                // and the recents list.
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

    private void doSomeThing() {

    }

    private void startTimer(){
        // Each call builds a fresh Timer because a cancelled Timer cannot be scheduled again;
        // stopTimer must run between calls, or the older timer keeps ticking.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PLAY_UPDATE);
            }
        };
        // No initial delay, then one tick every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    private void stopTimer(){
        // Tolerates being called with no timer running, which happens on every release that comes
        // before a long press and in onDestroy.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null)
            task.cancel();
        timer = null;
        task = null;
    }

}
