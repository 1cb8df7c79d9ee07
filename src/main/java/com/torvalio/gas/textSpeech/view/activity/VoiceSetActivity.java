/*
 * Runs the voice settings screen: a four-option speaker grid, three sliders for stored speech
 * values, and one slider for the system media volume. SPUtils stores the speech values on a small
 * scale that the sliders show multiplied by 7, and each slider writes back through its progress
 * listener. Speaker positions in the grid differ from stored speaker values, so init and fyrInt
 * translate between them. The media slider reads and sets the music stream through AudioManager
 * instead of SPUtils.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.adapter.GridViewRadioAdapter;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.wheel.MySeekBar;

/**
*声音设置
**/
public class VoiceSetActivity extends BaseActivity {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.mgv_common)
    GridView mgv_common;
    @BindView(R.id.my_seek_bar_yl)
    MySeekBar my_seek_bar_yl;
    @BindView(R.id.my_seek_bar_ys)
    MySeekBar my_seek_bar_ys;
    @BindView(R.id.my_seek_bar_yd)
    MySeekBar my_seek_bar_yd;
    @BindView(R.id.my_seek_bar_mtyl)
    MySeekBar my_seek_bar_mtyl;

    /**
     * 最大音量和初始音量
     */
    private int maxVolume, currentVolume;
    /**
     * Every read and write of the system volume uses the music stream.
     */
    private final int MUSIC = AudioManager.STREAM_MUSIC;
    private AudioManager audioManager;

    /**
     * Paired by index with speakerIcons; the four entries fill the four-column grid in one row.
     */
    String[] speakerNames = { "美女", "帅哥", "老男人", "小孩儿" };
    int[] speakerIcons = { R.drawable.icon_fyr_woman, R.drawable.icon_fyr_man,
            R.drawable.icon_fyr_old_man,R.drawable.icon_fyr_yang_man};

    private Context mContext;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_voice_set;
    }

    @Override
    protected void initViews() {
        mContext = this;
        titleTextView.setText("声音设置");
        backImageView.setVisibility(View.VISIBLE);

        init();
        setYlYsYd();
    }

    /**
     * 音量、语速、音调及媒体音量
     */
    private void setYlYsYd(){
        //音量
        int yl = SPUtils.getYl();
        // A stored value v is shown at progress 7 * v, so 5 becomes 35. Saving divides by 7 with
        // integer division, so progress 38 saves 5.
        yl = yl * 7;
        my_seek_bar_yl.setOnProgressChangedListener(progress -> SPUtils.saveYl(progress / 7));
        my_seek_bar_yl.setProgress(yl);
        //语速
        int ys = SPUtils.getYs();
        ys = ys * 7;
        // Speed and pitch use the same times-7 mapping as the volume above.
        my_seek_bar_ys.setOnProgressChangedListener(progress -> SPUtils.saveYs(progress / 7));
        my_seek_bar_ys.setProgress(ys);
        //音调
        int yd = SPUtils.getYd();
        yd = yd * 7;
        my_seek_bar_yd.setOnProgressChangedListener(progress -> SPUtils.saveYd(progress / 7));
        my_seek_bar_yd.setProgress(yd);

        //媒体音量
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(MUSIC);
        currentVolume = audioManager.getStreamVolume(MUSIC);
        // Integer division turns the current level into a percentage, so 7 out of 15 gives 700 /
        // 15 = 46.
        int volumePercent = currentVolume * 100 / maxVolume;
        my_seek_bar_mtyl.setProgress(volumePercent);
        // Attached after setProgress, so the initial position never changes the system volume.
        // Progress 50 with a maximum of 15 sets 15 * 50 / 100 = 7.
        my_seek_bar_mtyl.setOnProgressChangedListener(progress ->
                audioManager.setStreamVolume(MUSIC,maxVolume * progress/100,AudioManager.FLAG_PLAY_SOUND));
    }

    /**
     * 发音人
     */
    private void init() {
        final GridViewRadioAdapter adapter = new GridViewRadioAdapter(mContext);
        adapter.setStr(speakerNames, speakerIcons);
        mgv_common.setAdapter(adapter);
        mgv_common.setNumColumns(4);
        // Converts the stored speaker value to a grid position before marking it, because stored
        // values 3 and 4 sit at positions 2 and 3.
        adapter.setSelection(fyrInt(SPUtils.getFyr()));
        mgv_common.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                adapter.setSelection(position);
                adapter.notifyDataSetChanged();
                // Positions 0 to 3 are saved as 0, 1, 3 and 4, the reverse of fyrInt, so this code
                // never saves 2.
                if (position==2)
                    SPUtils.saveFyr(3);
                else if (position==3)
                    SPUtils.saveFyr(4);
                else
                    SPUtils.saveFyr(position);
            }
        });
    }

    @OnClick({R.id.backImageView, R.id.btn_set_mr_yl, R.id.btn_set_mr_ys, R.id.btn_set_mr_yd})
    public void onClickVoice(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.btn_set_mr_yl:
                // The reset saves 5 directly and moves the slider to 5 * 7 = 35 to match.
                SPUtils.saveYl(5);
                my_seek_bar_yl.setProgress(35);
                break;
            case R.id.btn_set_mr_ys:
                SPUtils.saveYs(5);
                my_seek_bar_ys.setProgress(35);
                break;
            case R.id.btn_set_mr_yd:
                SPUtils.saveYd(5);
                my_seek_bar_yd.setProgress(35);
                break;
        }
    }

    /**
     * 发音人存储值与列表位置的转换
     */
    private int fyrInt(int speaker){
        // Stored 3 and 4 become positions 2 and 3. Any other value, such as 0 or 1, comes back
        // unchanged, so a stored 2 also lands on position 2.
        if (speaker == 3)
            speaker = 2;
        else if (speaker == 4)
            speaker = 3;
        return speaker;
    }
}
