/*
 * Plays one audio source named by the launching intent and runs a small player screen around it.
 * initViews reads the extras, starts asynchronous preparation and fills in the title and icon. The
 * prepared callback then sets the duration label and makes the seek bar count whole seconds. A
 * play/pause tap flips startOrPause after a short delay, which starts or pauses the player, the
 * disc rotation and a one-second Timer. The Timer's ticks reach mHandler, which refreshes the bar
 * and the elapsed label. Completion and onDestroy stop the timer and the animation, and the
 * isPrepared and playError flags gate the play/pause tap.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.application.MyApplication;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.AudioRecordUtil;
import com.torvalio.gas.textSpeech.utils.DateUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * 播放音频文件
 * */
public class PlaySoundActivity extends BaseActivity {

    /**
     * Created in initMusic. stopAll releases and nulls it only while it is playing, and onDestroy
     * releases whatever is left.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.iv_save_circle_bg)
    CircleImageView iv_save_circle_bg;
    @BindView(R.id.iv_save_circle_bg_point)
    CircleImageView iv_save_circle_bg_point;
    @BindView(R.id.iv_save_start_stop)
    ImageView iv_save_start_stop;

    @BindView(R.id.tv_music_title)
    TextView tv_music_title;
    @BindView(R.id.tv_music_time1)
    TextView tv_music_time1;
    @BindView(R.id.tv_music_time2)
    TextView tv_music_time2;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    /**
     * Message code sent by the timer task every second, distinct from the recording code 1.
     */
    private final int PLAY_UPDATE = 1000;
    /**
     * True means the next tap plays and false means it pauses; completion resets it to true.
     */
    private boolean startOrPause = true;
    /**
     * Set only in onPrepared; until then a tap shows the initializing message.
     */
    private boolean isPrepared = false;
    /**
     * Set by the error listener and not cleared in this class; once set, taps are refused and
     * completion handling is skipped.
     */
    private boolean playError = false;
    TimerTask task;// 创建一个任务
    Timer timer;// 创建一个计时器
    private Context mContext;
    /**
     * True while no recording is running; each message 1 flips it.
     */
    private boolean isRecorderIdle = true;
    /**
     * The no-argument Handler runs on the looper of the thread that builds the activity, so the
     * timer thread posts here and the views are updated only on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    hideLoadingDialog();
                    // Messages alternate: the first starts recording into a file named from the
                    // current time under TsSpeech/, and the next stops and releases the recorder.
                    if (isRecorderIdle){
                        isRecorderIdle = false;
                        showMsg("开始录制");
                        String musicAddr = MyApplication.getSaveFilePath("TsSpeech/");
                        AudioRecordUtil.getInstance().start(musicAddr,DateUtils.getNowTime()+".mp3");
                    }else {
                        showMsg("录制结束");
                        AudioRecordUtil.getInstance().stop();
                        AudioRecordUtil.getInstance().release();
                    }
                    break;
                case PLAY_UPDATE:
                    if (mediaPlayer!=null){
                        int curTime = mediaPlayer.getCurrentPosition();
                        int allTime = mediaPlayer.getDuration();
                        // Multiplying before dividing keeps integer precision. Because max is the
                        // duration in seconds, the result is elapsed seconds: 45000 ms of 180000
                        // with max 180 gives 45.
                        int progress = curTime*seekBar.getMax()/allTime;
                        seekBar.setProgress(progress);
                        // The label is formatted from progress+1, so progress 45 is shown from 46.
                        String timeStr = ToolUtils.formatIntToTimeStr(progress+1);//秒
                        tv_music_time1.setText(timeStr);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_sound_play;
    }

    @Override
    protected void initViews() {
        mContext = PlaySoundActivity.this;
        String m_url = getIntent().getStringExtra("m_url");
        // Extras may be absent. setValuesMessage falls back when the name is empty and skips an
        // empty logo.
        String m_name = getIntent().getStringExtra("m_name");
        String m_logo = getIntent().getStringExtra("m_logo");
        // Must run before any tap, because it creates the player that the handlers and listeners
        // read.
        initMusic(m_url);
        setValuesMessage(m_name,m_logo);
        iv_save_start_stop.setImageResource(R.drawable.icon_music_start);
    }

    /**
     * The point image changes only when a logo key is given; ToolUtils.getIdForIcon maps that key
     * to a drawable.
     */
    private void setValuesMessage(String m_name,String m_logo) {
        if (!TextUtils.isEmpty(m_name)){
            tv_music_title.setText(m_name);
        }else {
            tv_music_title.setText("背景音乐");
        }
        if (!TextUtils.isEmpty(m_logo)){
            iv_save_circle_bg_point.setImageResource(ToolUtils.getIdForIcon(m_logo));
        }
    }

    /*
     * iv_save_circle_bg图片设置动画效果
     * */
    private void rotateAnim() {
        // Turns from 0 to 359 degrees about the view's own centre, at half its width and height.
        RotateAnimation anim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the last rotation applied when the animation ends instead of snapping back.
        anim.setFillAfter(true);
        anim.setDuration(10000);
        // INFINITE repeats forever at 10 s per turn. The rotation stops only through clearAnimation,
        // which restarts from 0° on the next play.
        anim.setRepeatCount(Animation.INFINITE);
        // 如果为RELATIVE_TO_SELF,0.5f,0.5f ,则相对于自身来旋转;
        // 如果为RELATIVE_TO_PARENT，0.5f，0.5f，则相对于父控件来旋转
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        iv_save_circle_bg.startAnimation(anim);
    }


    private void initMusic(String m_url){
        // One player per screen, because initMusic runs once from initViews.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(m_url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation finishes later. Taps are refused until onPrepared sets isPrepared.
            mediaPlayer.prepareAsync();//异步准备
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // sees playError and skips its reset.
                    playError = true;
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (!playError){
                        iv_save_start_stop.setImageResource(R.drawable.icon_music_start);
                        startOrPause = true;
                        // The player has already stopped playing, so stopAll keeps it and only
                        // cancels the timer and animation; a later start plays from the beginning.
                        stopAll();
                        tv_music_time1.setText(tv_music_time2.getText().toString());
                        // The duration in seconds equals the bar's max, so the bar shows as full.
                        seekBar.setProgress(PlaySoundActivity.this.mediaPlayer.getDuration()/1000);
                    }
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    isPrepared = true;
                    // Truncated to whole seconds, so 179500 ms gives 179. Both the tick scaling
                    // and the seek mapping rely on this max.
                    int allTime = PlaySoundActivity.this.mediaPlayer.getDuration()/1000;
                    String allTimeStr =ToolUtils.formatIntToTimeStr(allTime);
                    tv_music_time2.setText(allTimeStr);
                    seekBar.setMax(allTime);
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

                }
            });
        }catch (Exception e){
            // If setup throws, isPrepared stays false, so taps only report that the player is
            // initializing.
            showMsg("播放异常》》"+e.getMessage());
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                int allTime = mediaPlayer.getDuration();
                int  max = seekBar.getMax();
                // Maps the bar's seconds back to milliseconds. Example: progress 45, max 180,
                // duration 180000 gives seekTo(45000). Audio under a second has max 0: the start.
                int seekPosition = max == 0 ? 0 : allTime*progress/max;
                mediaPlayer.seekTo(seekPosition);
            }
        });
    }

    private void playMusic(){
        if (mediaPlayer!=null){
            // Resumes from the paused or seeked position; each play also starts a fresh animation
            // and a fresh timer.
            mediaPlayer.start();
            rotateAnim();//动画
            startTimer();
        }
    }

    private void pauseMusic(){
        // Does nothing unless the player is actually playing.
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            iv_save_circle_bg.clearAnimation();
            stopTimer();
        }
    }

    private void startTimer() {
        // A new Timer for each play, cancelled again by pauseMusic, stopAll or onDestroy.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so it only sends a message; the first tick fires
                // at once because the delay is 0.
                mHandler.sendEmptyMessage(PLAY_UPDATE);
            }
        };
        // 调用timer对象的schedule方法执行任务，这里是每隔1000ms交给mHandler对象一次
        timer.schedule(task, 0, 1000);
    }
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        // Nulled so that a repeated stopTimer does nothing and startTimer builds fresh objects.
        timer = null;
        task = null;
    }

    private void stopAll(){
        // A paused or completed player is kept here and released later by onDestroy.
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.release();//释放回收
            mediaPlayer = null;
        }
        stopTimer();
        iv_save_circle_bg.clearAnimation();
    }

    @OnClick({R.id.iv_close,R.id.iv_save_start_stop})
    public void onClickSave(View v){
        switch (v.getId()){
            case R.id.iv_close:
                // finish only schedules the close. The animation is cleared straight away, and
                // onDestroy does the rest of the cleanup.
                finish();
                iv_save_circle_bg.clearAnimation();
                break;
            case R.id.iv_save_start_stop:
                if (playError){
                    showMsg("背景音乐出错啦...");
                    return;
                }
                if (!isPrepared){
                    showMsg("背景音乐初始化中...");
                    return;
                }
                showLoadingDialog();
                // The toggle runs 300 ms after the tap, while the loading dialog is shown, unless
                // the screen is destroyed first.
                mHandler.postDelayed(() -> {
                    hideLoadingDialog();
                    if (startOrPause){
                        startOrPause = false;
                        playMusic();
                        iv_save_start_stop.setImageResource(R.drawable.icon_music_stop);
                    }else {
                        startOrPause = true;
                        pauseMusic();
                        iv_save_start_stop.setImageResource(R.drawable.icon_music_start);
                    }
                }, 300);

                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels the timer and animation before the activity is torn down, and releases a player
        // that stopAll kept because it was not playing.
        stopAll();
        // Drops pending ticks and any pending delayed toggle so that none of them run after the
        // views are gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
