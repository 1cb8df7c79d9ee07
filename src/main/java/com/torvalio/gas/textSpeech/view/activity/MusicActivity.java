/*
 * Lists background tracks built from four parallel string arrays, restores the last saved playback
 * state into the bottom bar, and plays a tapped row. A row tap stores the row in selectedPosition
 * and posts message 0 to mHandler, which plays through MusicTools, starts the disc rotation and
 * floating view, and runs a one-second CountDownTimer. Each tick updates the time text and
 * progress bar and saves state through saveBaseInfo. The start/stop button posts message 1, which
 * toggles a recording through AudioRecordUtil rather than playback. The adapter's own click
 * callback posts EventBus event 101 with the row's name, URL and icon joined by "KP" and closes
 * the screen.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.adapter.MusicAdapter;
import com.torvalio.gas.textSpeech.application.MyApplication;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.bean.MessageEvent;
import com.torvalio.gas.textSpeech.bean.MusicBeanModel;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.AudioRecordUtil;
import com.torvalio.gas.textSpeech.utils.DateUtils;
import com.torvalio.gas.textSpeech.utils.MusicTools;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.ClickListenerAdapter;
import com.torvalio.gas.textSpeech.xuanfubar.FloatingMagnetView;
import com.torvalio.gas.textSpeech.xuanfubar.FloatingView;
import com.torvalio.gas.textSpeech.xuanfubar.MagnetViewListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * initViews runs the setup in a fixed order: permission checks, list data, listeners, then
 * animation state and saved info. setListener needs dataList filled first because the adapter is
 * built on it.
 */
public class MusicActivity extends BaseActivity {
    @BindView(R.id.mListview)
    ListView mListview;//列表
    @BindView(R.id.iv_circle_bg)
    CircleImageView iv_circle_bg;//中间背景
    @BindView(R.id.iv_circle_bg_point)
    CircleImageView iv_circle_bg_point;//中间背景上的点
    @BindView(R.id.progressBar)
    ProgressBar progressBar;//进度条
    @BindView(R.id.iv_play_start_stop)
    ImageView iv_play_start_stop;//中间开始暂停按钮
    @BindView(R.id.tv_music_title)
    TextView tv_music_title;//底部播放标题
    @BindView(R.id.tv_music_time)
    TextView tv_music_time;//底部播放时间
    private Context mContext;
    /**
     * Icon names from music_url_icon, kept after initListData so the play path can set the
     * floating view's icon for selectedPosition.
     */
    private String[] me_list_url_icon;
    /**
     * Timer for the track now playing, replaced on each successful play and null until the first
     * one. The stop paths check for null before calling onFinish.
     */
    private CountDownTimer countDownTimer;
    /**
     * Track length as text, set on play and shown after the slash in the time label on every tick.
     */
    private String strAllTime;
    /**
     * Index into dataList of the row last tapped, 0 until a tap.
     */
    private int selectedPosition = 0;
    /**
     * On play, time starts as the track length in seconds and drops by one each tick, while
     * allTime is the length in milliseconds used as the timer's span. Both are zeroed before each
     * play attempt.
     */
    private long allTime = 0, time = 0;
    /**
     * Presses on the floating view while this screen is on top: the first press only warns and the
     * second stops playback. Reset to 0 on each play.
     */
    private int playCount = 0;
    /**
     * Ticks elapsed so far, used as the progress bar value.
     */
    private int playProgress = 0;
    /**
     * One model instance reused for every save, so a partial save keeps the name, logo, total time
     * and max from the last full save.
     */
    MusicBeanModel musicBeanModel = new MusicBeanModel();
    private boolean isRecorderIdle = true;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_music;
    }

    @Override
    protected void initViews() {
        mContext = this;
        initAudioRecord();
        initListData();
        setListener();
        //开启动画
        startCircleAnimation();
        checkMusicPlayMessage();
    }

    /**
     * Restores the bar from the model StorageDataUtils returns; with nothing saved it shows the
     * defaults, progress 0 of 100.
     */
    private void checkMusicPlayMessage() {
        MusicBeanModel musicModel = StorageDataUtils.getMusicBeanModelInfo();
        if (musicModel != null) {
            boolean isPlay = musicModel.isPlay();
            setValuesMessage(musicModel.getName(), musicModel.getTime(), musicModel.getAllTime(),
                    musicModel.getLogo(), musicModel.getProgress(), musicModel.getMaxProgress());
        } else {
            setValuesMessage("", "", "", "", 0, 100);
        }
    }

    /**
     * An empty name gives the default title, an empty value in either time string gives 00:00 /
     * 00:00, and an empty logo leaves the point image unchanged.
     */
    private void setValuesMessage(String name, String time, String allTime, String logo, int progress, int maxProgress) {
        if (!TextUtils.isEmpty(name)) {
            tv_music_title.setText(name);
        } else {
            tv_music_title.setText("背景音乐");
        }
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(allTime)) {
            tv_music_time.setText(time + " / " + allTime);
        } else {
            tv_music_time.setText("00:00" + " / " + "00:00");
        }
        if (!TextUtils.isEmpty(logo)) {
            iv_circle_bg_point.setImageResource(ToolUtils.getIdForIcon(logo));
        }

        // Max is set before progress so the new progress is measured against the new range rather
        // than clamped to the old one.
        progressBar.setMax(maxProgress);
        progressBar.setProgress(progress);
    }

    /**
     * With isSaveAll true, every field is written, taking the total time from strAllTime and the
     * logo from the selected row. With false, only time, play flag and progress change, so name
     * and maxProgress are ignored on that path. Either way the whole model is then stored.
     */
    private void saveBaseInfo(boolean isSaveAll, String time, boolean isPlay, int progress, String name, int maxProgress) {
        if (isSaveAll) {
            musicBeanModel.setAllTime(strAllTime);
            musicBeanModel.setTime(time);
            musicBeanModel.setPlay(isPlay);
            musicBeanModel.setName(name);
            // The logo comes from the row at selectedPosition, so selectedPosition must be a valid
            // index into dataList.
            musicBeanModel.setLogo(dataList.get(selectedPosition).getMu_icon());
            musicBeanModel.setProgress(progress);
            musicBeanModel.setMaxProgress(maxProgress);
        } else {
            musicBeanModel.setTime(time);
            musicBeanModel.setPlay(isPlay);
            musicBeanModel.setProgress(progress);
        }
        StorageDataUtils.saveMusicBeanModel(musicBeanModel);
    }

    /**
     * Storage (request code 1000) and recording (code 2000) are requested separately, each only
     * when not yet granted.
     */
    private void initAudioRecord() {
        if (ContextCompat.checkSelfPermission(MusicActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(MusicActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
        if (ActivityCompat.checkSelfPermission(MusicActivity.this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MusicActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 2000);
        }
        createAudioRecord();
    }

    /**
     * requestPermissions returns before the user answers, so this check still sees the state from
     * before any prompt just shown and warns while recording is not granted.
     */
    private void createAudioRecord() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showMsg("权限未开启，可能影响正常使用！");
        }
    }

    /**
     * The disc spins only when MusicTools reports playback, so reopening the screen during play
     * resumes the rotation. Otherwise the button shows the start icon.
     */
    private void startCircleAnimation() {
        boolean isPlay = MusicTools.isPlay(mContext);
        if (isPlay) {
            //圆盘开始动画
            rotateAnim();
        } else {
            iv_play_start_stop.setImageResource(R.drawable.icon_music_start);
        }
    }

    /**
     * The disc makes one full turn about its centre every 10 seconds at constant speed and repeats
     * without end, and the button switches to the stop icon.
     */
    private void rotateAnim() {
        iv_play_start_stop.setImageResource(R.drawable.icon_music_stop);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(10000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iv_circle_bg.startAnimation(rotateAnimation);
    }

    private void setListener() {
        /*List*/
        final MusicAdapter mAdapter = new MusicAdapter(mContext, dataList, new ClickListenerAdapter() {
            @Override
            public void onClick(Object group, int id, int position) {
                String urlStr = dataList.get(position).getMu_url();
                String nameStr = dataList.get(position).getMu_name();
                String logoStr = dataList.get(position).getMu_icon();
                //播放背景音乐
                EventBus.getDefault().post(MessageEvent.getInstance(101, nameStr + "KP" + urlStr + "KP" + logoStr));
                finish();
            }
        });
        mListview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Records the row, then plays it: the play path in case 0 and saveBaseInfo read
                // selectedPosition.
                selectedPosition = position;
                showMsg("dianji");
                // The play itself happens in mHandler case 0, which hides this dialog first.
                showLoadingDialog();
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Close finishes the screen, a tap on the disc only stops its rotation, and the start/stop
     * button goes to the recording toggle in message 1, not to playback.
     */
    @OnClick({R.id.iv_circle_bg, R.id.iv_play_start_stop, R.id.iv_close})
    public void onClickMusic(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_circle_bg:
                iv_circle_bg.clearAnimation();
                break;
            case R.id.iv_play_start_stop:
                showLoadingDialog();
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A recording still running ends with the screen.
        if (!isRecorderIdle) {
            AudioRecordUtil.getInstance().stop();
            AudioRecordUtil.getInstance().release();
        }
        super.onDestroy();
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * activity, the main thread. Both cases touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hideLoadingDialog();
                    // isRecorderIdle starts true, so the first press starts recording, the next one
                    // stops and releases it, and the one after records again. The file is named
                    // after the current time with an .mp3 extension.
                    if (isRecorderIdle) {
                        isRecorderIdle = false;
                        showMsg("开始录制");
                        String filePath = MyApplication.getSaveFilePath("TsSpeech/");
                        AudioRecordUtil.getInstance().start(filePath, DateUtils.getNowTime() + ".mp3");
                    } else {
                        showMsg("录制结束");
                        AudioRecordUtil.getInstance().stop();
                        AudioRecordUtil.getInstance().release();
                        isRecorderIdle = true;
                    }
                    break;
                // Plays dataList[selectedPosition]. The counters are reset first so a failed play
                // leaves time and allTime at 0.
                case 0:
                    hideLoadingDialog();
                    playCount = 0;
                    time = 0;
                    allTime = 0;
                    boolean isPlay = MusicTools.playMusic(dataList.get(selectedPosition).getMu_url());
                    if (isPlay) {
                        String nameStr = dataList.get(selectedPosition).getMu_name();

                        tv_music_title.setText(nameStr);
                        // Example: a 185000 ms track gives time 185, allTime 185000 and a bar max
                        // of 185. The timer below then ticks about 185 times, counting time down
                        // and playProgress up.
                        time = MusicTools.mediaPlayer.getDuration() / 1000;
                        allTime = MusicTools.mediaPlayer.getDuration();
                        progressBar.setMax((int) time);
                        // Keeps only the text before the first full-width colon of the formatted
                        // length; each tick splits the current time the same way.
                        strAllTime = ToolUtils.formatLongToTimeStr(time).split("：")[0];
                        // Full save: name, logo, total time and max are stored once here, and
                        // ticks then save only time and progress.
                        saveBaseInfo(true, strAllTime, true, 0, nameStr, (int) time);
                        rotateAnim();
                        FloatingView.get().add();
                        // The icon array shares its index with dataList, so the floating view
                        // shows the selected row's icon.
                        FloatingView.get().icon(ToolUtils.getIdForIcon(me_list_url_icon[selectedPosition]));
                        FloatingView.get().listener(new MagnetViewListener() {
                            @Override
                            public void onRemove(FloatingMagnetView magnetView) {
                                showMsg("移除悬浮窗口");
                            }

                            @Override
                            public void onClick(FloatingMagnetView magnetView) {
                                // Compares the top activity's name with MusicActivity. While this
                                // screen is on top, stopping takes two presses; from any other
                                // screen a press opens this one.
                                if (ToolUtils.getTopActivity(mContext).contains("MusicActivity")) {
                                    if (playCount == 0) {
                                        playCount++;
                                        showMsg("再按一次停止播放！");
                                    } else {
                                        showMsg("已停止播放！");
                                        // Stopping ends the timer through onFinish, which also
                                        // removes the floating view and saves the stopped state.
                                        MusicTools.stopMusic();
                                        time = 0;
                                        if (countDownTimer != null) {
                                            countDownTimer.onFinish();
                                        }
                                    }
                                } else {
                                    skipIntent(MusicActivity.class);
                                }
                            }
                        });
                        // Runs for the track length in milliseconds with a tick every second, so
                        // each tick stands for one second of playback.
                        countDownTimer = new CountDownTimer(allTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                time--;
                                playProgress++;
                                String timeStr = ToolUtils.formatLongToTimeStr(time);
                                String[] timeArr = timeStr.split("：");
                                //悬浮窗
                                FloatingView.get().text(timeArr[0]);
                                // unbind sets the view fields to null and onDestroy does not
                                // cancel the timer, so ticks can arrive with these views gone.
                                if (tv_music_time != null) {
                                    tv_music_time.setText(timeArr[0] + " / " + strAllTime);
                                }
                                if (progressBar != null) {
                                    progressBar.setProgress(playProgress);
                                    if (playProgress == (int) time) {
                                        progressBar.setVisibility(View.GONE);
                                    } else {
                                        progressBar.setVisibility(View.VISIBLE);
                                        progressBar.setProgress(playProgress);
                                    }
                                }
                                //保存播放信息
                                saveBaseInfo(false, timeArr[0], true, playProgress, "", 100);
                            }

                            @Override
                            public void onFinish() {
                                countDownTimer.cancel();
                                FloatingView.get().remove();
                                if (iv_circle_bg != null) {
                                    iv_circle_bg.clearAnimation();
                                }
                                if (iv_play_start_stop != null) {
                                    iv_play_start_stop.setImageResource(R.drawable.icon_music_start);
                                }
                                //保存播放信息
                                saveBaseInfo(false, strAllTime, false, (int) time, "", 100);
                            }
                        };
                        countDownTimer.start();
                    } else {
                        // On failure the player is stopped and, if an earlier timer exists, its
                        // onFinish resets the screen.
                        showMsg("播放失败，请切换其他歌曲！");
                        MusicTools.stopMusic();
                        time = 0;
                        if (countDownTimer != null) {
                            countDownTimer.onFinish();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 音乐列表数据
     */
    private List<MeItem> dataList = new ArrayList<>();

    /**
     * Builds one row per entry of music_text and reads the other three arrays at the same index,
     * so each must be at least as long. A repeat call clears the list first.
     */
    private void initListData() {
        if (!dataList.isEmpty()) {
            dataList.clear();
        }
        Resources res = getResources();
        String[] me_list_str = res.getStringArray(R.array.music_text);
        String[] me_list_url = res.getStringArray(R.array.music_url);
        String[] me_list_time = res.getStringArray(R.array.music_time);
        me_list_url_icon = res.getStringArray(R.array.music_url_icon);

        for (int i = 0; i < me_list_str.length; i++) {
            MeItem meItem = new MeItem();
            meItem.setMu_name(me_list_str[i]);
            meItem.setMu_url(me_list_url[i]);
            meItem.setMu_time(me_list_time[i]);
            meItem.setMu_icon(me_list_url_icon[i]);
            dataList.add(meItem);
        }
    }
}
