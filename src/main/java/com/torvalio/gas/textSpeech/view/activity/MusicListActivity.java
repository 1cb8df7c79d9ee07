/*
 * Shows the background track list and gates playback behind a trial count unless
 * Constants.VIP_PLAY is set. initViews defers building the rows from four parallel string arrays,
 * and attaching the listeners, to a later main-thread pass. A row tap then opens PlaySoundActivity
 * with the track's URL, name and logo, either directly or after a trial dialog. In that dialog,
 * confirming with trials left stores one fewer and plays, while confirming with none left opens
 * VipActivity. The adapter callback instead posts EventBus event 101 with name, URL and icon
 * joined by "KP" and closes the screen.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.adapter.MusicAdapter;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.bean.MessageEvent;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.ClickListenerAdapter;
import com.torvalio.gas.textSpeech.wheel.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicListActivity extends BaseActivity {
    @BindView(R.id.backImageView)
    ImageView backImageView;//返回按钮
    @BindView(R.id.titleTextView)
    TextView titleTextView;//标题
    @BindView(R.id.mListview)
    ListView mListview;//列表
    private Context mContext;
    /**
     * 音乐列表数据
     */
    private List<MeItem> dataList = new ArrayList<>();
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_music_list;
    }

    @Override
    protected void initViews() {
        mContext = this;
        titleTextView.setText("背景音乐");
        backImageView.setVisibility(View.VISIBLE);
        final View decorView = getWindow().getDecorView();
        // Posting to the decor view runs initListData and setListener after the current
        // main-thread work, so initViews returns before the arrays are read and the list stays
        // empty until then.
        decorView.post(() -> {
            initListData();
            /**
             * 设置监听事件
             */
            setListener();
        });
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
        // Focus stays with the list rather than with views inside the rows.
        mListview.setItemsCanFocus(false);
        mListview.setOnItemClickListener((adapterView, view, position, id) -> {
            // Without VIP play, every tap goes through the trial dialog.
            if (!Constants.VIP_PLAY) {
                speakTipDialog(position);
            } else {
                playMusicMessage(position);
            }
        });
    }

    /**
     * Hands the row's data to PlaySoundActivity under the keys m_url, m_name and m_logo.
     */
    private void playMusicMessage(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("m_url", dataList.get(position).getMu_url());
        bundle.putString("m_name", dataList.get(position).getMu_name());
        bundle.putString("m_logo", dataList.get(position).getMu_icon());
        skipIntent(bundle, PlaySoundActivity.class);
    }

    /**
     * Set in speakTipDialog and read again when the dialog's confirm button is pressed.
     */
    int sySpeakNum = 0;//剩余试听次数
    /**
     * Example: a count of 3 gives the button text 试听(3), while a count of 0 or below offers the
     * membership page instead.
     */
    private void speakTipDialog(int iPos) {
        String title = "试听提醒";
        String info;
        String btnTxt_0;
        sySpeakNum = ToolUtils.checkSpeakCount();
        if (sySpeakNum <= 0) {
            btnTxt_0 = "前往开通";
            info = "试用次数已用完，开通会员不限次数";
        } else {
            btnTxt_0 = "试听" + "(" + sySpeakNum + ")";
            info = "您的试听次数还剩" + sySpeakNum + "次";
        }
        showDialog(title, info, btnTxt_0, iPos);
    }

    private void showDialog(String title, String content, String btnTxt_0, int iPos) {
        //实例化dialog
        TipsDialog tipsDialog = new TipsDialog(mContext, title, content, btnTxt_0, "取消");
        tipsDialog.setCancelable(false);
        tipsDialog.show();
        tipsDialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                tipsDialog.dismiss();
                if (sySpeakNum <= 0) {
                    skipIntent(VipActivity.class);
                    SPUtils.saveFreeCount(0);
                } else {
                    SPUtils.saveFreeCount(sySpeakNum - 1);
                    playMusicMessage(iPos);
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * One row per entry of music_text, with the other arrays read at the same index. A music_url
     * entry equal to the literal in the check is replaced with a fixed URL.
     */
    private void initListData() {
        if (!dataList.isEmpty()) {
            dataList.clear();
        }
        Resources res = getResources();
        String[] me_list_str = res.getStringArray(R.array.music_text);
        String[] me_list_url = res.getStringArray(R.array.music_url);
        String[] me_list_time = res.getStringArray(R.array.music_time);
        String[] me_list_url_icon = res.getStringArray(R.array.music_url_icon);

        for (int i = 0; i < me_list_str.length; i++) {
            MeItem meItem = new MeItem();
            meItem.setMu_name(me_list_str[i]);
            if (me_list_url[i].equals("战曲")) {
                meItem.setMu_url("http://media.example/music/zhanqu.m4a");
            } else {
                meItem.setMu_url(me_list_url[i]);
            }
            meItem.setMu_time(me_list_time[i]);
            meItem.setMu_icon(me_list_url_icon[i]);
            dataList.add(meItem);
        }
    }

    /**
     * Only the back arrow is bound, and it closes the screen.
     */
    @OnClick({R.id.backImageView})
    public void onClickMusicList(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
        }
    }
}
