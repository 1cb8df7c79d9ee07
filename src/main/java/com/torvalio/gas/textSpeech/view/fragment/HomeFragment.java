/*
 * Shows the home screen: it tints the status bar, starts an auto-scrolling strip of items read
 * from two string arrays, and opens a feature screen for each tapped tile. When the view is set up
 * it may fetch an access token through getToken, which stores the token and the day it arrived so
 * that later starts can judge its age. The fragment registers with EventBus in onStart and
 * unregisters in onDestroy, where it also stops the scrolling strip. onHiddenChanged restores the
 * status bar each time the fragment is shown again.
 */
package com.torvalio.gas.textSpeech.view.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.adapter.AutoPollAdapter;
import com.torvalio.gas.textSpeech.api.ApiStores;
import com.torvalio.gas.textSpeech.bean.IndexBeanModel;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.bean.MessageEvent;
import com.torvalio.gas.textSpeech.bean.NoticeModel;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.mvp.MvpFragment;
import com.torvalio.gas.textSpeech.mvp.presenter.HomePresenter;
import com.torvalio.gas.textSpeech.mvp.view.HomeView;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.StatusBar;
import com.torvalio.gas.textSpeech.utils.TimeToolUtils;
import com.torvalio.gas.textSpeech.view.activity.OcrActivity;
import com.torvalio.gas.textSpeech.view.activity.SoundRecordingActivity;
import com.torvalio.gas.textSpeech.view.activity.SpeechToTextNewActivity;
import com.torvalio.gas.textSpeech.view.activity.TextToSpeechActivity;
import com.torvalio.gas.textSpeech.view.activity.TranslateActivity;
import com.torvalio.gas.textSpeech.view.activity.VipActivity;
import com.torvalio.gas.textSpeech.wheel.AutoPollRecyclerView;
import com.torvalio.gas.textSpeech.wheel.ClickItemListenerAdapter;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.zl.library.RxHttpUtils;
import com.zl.library.interceptor.Transformer;
import com.zl.library.observer.StringObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeFragment extends MvpFragment<HomePresenter> implements HomeView {

    /**
     * Set by HomeFragment_ViewBinding and set back to null by its unbind, which is why the later
     * calls to stop() check for null first.
     */
    @BindView(R.id.rv_recycleView)
    AutoPollRecyclerView mRecyclerView;

    /**
     * Created in initView on the host activity; onHiddenChanged reuses it, so initView must have
     * run before the fragment is hidden or shown.
     */
    StatusBar statusBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The same pair of color and text calls is repeated in onHiddenChanged, so the look comes
        // back after another fragment has changed the shared status bar.
        statusBar = new StatusBar(mActivity);
        statusBar.setColor(R.color.transparent);
        statusBar.setTextColor(false);
        // With no stored token, a token is always requested. Otherwise the day count from the
        // saved time decides: a count of 22 keeps the token and 23 requests a new one. The time is
        // saved only when a token arrives, so a failed request is tried again on the next start.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            getToken();
        } else {
            long day = TimeToolUtils.returnDayCount(Constants.getUserTime());
            if (day > 22) {//大于22天重新获取token
                getToken();
            }
        }
        //初始化轮播效果
        setInitAniTop();

    }

    /**
     * 轮播
     */
    private void setInitAniTop() {
        // Pairs each name with the text at the same index, so home_auto_poll_text needs at least
        // as many entries as home_auto_poll_name or the loop throws
        // ArrayIndexOutOfBoundsException; a tapped item passes the adapter's text to showMsg.
        ArrayList<MeItem> list = new ArrayList<>();
        Resources res = getResources();
        String names[] = res.getStringArray(R.array.home_auto_poll_name);
        String texts[] = res.getStringArray(R.array.home_auto_poll_text);
        for (int i = 0; i < names.length; i++) {
            MeItem item = new MeItem();
            item.setName(names[i]);
            item.setLogo(texts[i]);
            list.add(item);
        }
        AutoPollAdapter adapter = new AutoPollAdapter(list, new ClickItemListenerAdapter() {
            @Override
            public void onClick(Object view, String text) {
                showMsg(text);
            }
        });
        adapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(adapter);
        // Scrolling starts only when there is at least one item; with an empty name array the
        // strip is stopped instead.
        if (!list.isEmpty()) {
            mRecyclerView.start();
        } else {
            if (mRecyclerView != null) {
                mRecyclerView.stop();
            }
        }
    }

    private void getTokenIfMissing() {
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            getToken();
        }
    }


    /**
     * One handler serves all seven tiles: the click wiring in HomeFragment_ViewBinding passes in
     * the tapped view, and the switch picks the target screen by its id.
     */
    @OnClick({R.id.tv_kt_vip, R.id.layout_home_picture, R.id.layout_home_video, R.id.layout_home_fy, R.id.layout_home_gs, R.id.layout_text_to_speech, R.id.layout_speech_to_text})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.tv_kt_vip:
                skipIntent(VipActivity.class);
                break;
            case R.id.layout_home_picture://文件识别
                skipIntent(SpeechToTextNewActivity.class);
                break;
            case R.id.layout_home_video://实时录音
                skipIntent(SoundRecordingActivity.class);
                break;
            case R.id.layout_home_fy://翻译
                skipIntent(TranslateActivity.class);
                break;
            case R.id.layout_home_gs://扫一扫
                skipIntent(OcrActivity.class);
                break;
            case R.id.layout_text_to_speech://短文转语音
                // Both text-to-speech tiles open TextToSpeechActivity with an empty text; only the
                // type string differs, short text here and long text in the next case.
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "短文转语音");
                bundle2.putString("text", "");
                skipIntent(bundle2, TextToSpeechActivity.class);
                break;
            case R.id.layout_speech_to_text://长文转语音
                Bundle bundle = new Bundle();
                bundle.putString("type", "长文转语音");
                bundle.putString("text", "");
                skipIntent(bundle, TextToSpeechActivity.class);
                break;

        }
    }

    @Override
    public void getIndexDataSuc(List<IndexBeanModel.DataBean> beanModel) {
    }


    @Override
    public void getSuccessData(NoticeModel.DataBean models) {

    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void showErrorMessage(String msg) {
    }

    /**
     * 提示弹出框
     */
    private void showDialogTips() {
        final TipsDialog tipsDialog = new TipsDialog(mActivity, getString(R.string.me_tips), "权限未开启，可能会影响到正常功能的使用！", "前往开启", getString(R.string.me_qx));
        tipsDialog.setCancelable(false);
        tipsDialog.show();
        tipsDialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                tipsDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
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
     * onHiddenChanged fires when the fragment is shown or hidden without its view being rebuilt,
     * so the status bar look is applied again here; MeFragment, for one, sets a translucent color
     * on the same activity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            statusBar.setColor(R.color.transparent);
            statusBar.setTextColor(false);
        }
    }


    @Override
    public void onDestroy() {
        // onStart may register many times, but this is the only place that unregisters; the check
        // skips unregister when nothing is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the auto-scroll started in setInitAniTop; the null check covers a field already
        // cleared by unbind.
        if (mRecyclerView != null) {
            mRecyclerView.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws when the same
        // subscriber registers twice, so registration is skipped when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMessage(MessageEvent msg) {
    }

    /**
     * 请求token
     */
    private void getToken() {
        // The loading dialog covers the request, and both onError and onSuccess hide it. The
        // request uses the client_credentials grant and hands the body to StringObserver as a
        // plain string.
        showLoadingDialog();
        RxHttpUtils.createApi(ApiStores.class)
                .getToken("client_credentials", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                .compose(Transformer.switchSchedulers())
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // Errors are not shown to the user; only the dialog is closed and nothing
                        // is stored.
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(String baseResponse) {
                        hideLoadingDialog();
                        try {
                            // Spaces are stripped from access_token before it is stored. A
                            // non-JSON body or a missing key throws here and is swallowed, so the
                            // stored token and its time stay as they were.
                            JSONObject jsonObject = new JSONObject(baseResponse);
                            SPUtils.saveToken(jsonObject.getString("access_token").replace(" ", ""));
                            // Saved after the token, so the age check in initView counts from this
                            // fetch; if reading the token throws, this line is skipped as well.
                            Constants.saveUserTime();//保存当前天数
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
}
