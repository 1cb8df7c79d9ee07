/*
 * Shows the profile screen: a header with the user's name or phone, a signature line and a head
 * image, a list of options, and a VIP link. Each onResume rereads the stored values and records in
 * isLogin whether a phone number is saved, which onclickMe then uses to pick the person screen or
 * the login screen. The list is built in a posted task after initView, and its rows open screens,
 * a share sheet or a delayed update check whose pending work onDestroy drops.
 */
package com.torvalio.gas.textSpeech.view.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.adapter.MeListAdapter;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.dialog.UpdateDialog;
import com.torvalio.gas.textSpeech.mvp.MvpFragment;
import com.torvalio.gas.textSpeech.mvp.model.MeBeanModel;
import com.torvalio.gas.textSpeech.mvp.presenter.MePresenter;
import com.torvalio.gas.textSpeech.mvp.view.MeView;
import com.torvalio.gas.textSpeech.utils.ShareToolUtil;
import com.torvalio.gas.textSpeech.utils.StatusBar;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.view.activity.LoginActivity;
import com.torvalio.gas.textSpeech.view.activity.PersonActivity;
import com.torvalio.gas.textSpeech.view.activity.SettingActivity;
import com.torvalio.gas.textSpeech.view.activity.SuggestionActivity;
import com.torvalio.gas.textSpeech.view.activity.VipActivity;
import com.torvalio.gas.textSpeech.view.activity.VoiceSetActivity;
import com.torvalio.gas.textSpeech.wheel.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MeFragment extends MvpFragment<MePresenter> implements MeView {

    @BindView(R.id.mListview)
    ListView mListview;
    /**
     * 手机号
     */
    @BindView(R.id.tv_login_resister)
    TextView tv_login_resister;
    /**
     * 签名
     */
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    /**
     * 头像
     */
    @BindView(R.id.meCircleHeadImg)
    CircleImageView meCircleHeadImg;
    /**
     * Created in initView; onHiddenChanged uses it to apply the translucent color again when the
     * fragment is shown, since HomeFragment sets a transparent one.
     */
    StatusBar statusBar;
    /**
     * Starts true but is overwritten in every onResume, which runs before the header can be
     * tapped.
     */
    private boolean isLogin = true;
    /** Runs the delayed update check; what is still pending is dropped in onDestroy. */
    private final Handler updateHandler = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        statusBar = new StatusBar(mActivity);
        statusBar.setColor(R.color.translucent);
        // Posting to the decor view runs getMeListview on a later main-thread message, after
        // initView has returned.
        mActivity.getWindow().getDecorView().post(() -> getMeListview());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            statusBar.setColor(R.color.translucent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty saved phone number counts as logged out; the default of "" covers a value that
        // was never stored.
        String phone = StorageDataUtils.getString(Constants.PHONE, "");
        if (TextUtils.isEmpty(phone)) {
            isLogin = false;
            tv_login_resister.setText(getString(R.string.me_login_rest));
            tv_sign.setText(getString(R.string.me_head_values));
        } else {
            isLogin = true;
            // Shows the saved user name, or the phone number when the name is an empty string.
            tv_login_resister.setText(Constants.getUserName().equals("") ? phone : Constants.getUserName());
            tv_sign.setText(getString(R.string.me_head_sign));
        }
        /**头像*/
        String logo = Constants.getUserHeadImg();
        // The stored value is a file path, decoded on the main thread; decodeFile returns null for
        // a file it cannot read, which leaves the image view empty. With no path the current image
        // stays as it is.
        if (!TextUtils.isEmpty(logo)) {
            meCircleHeadImg.setImageBitmap(BitmapFactory.decodeFile(logo));
        }
    }

    private void getMeListview() {
        ArrayList<MeItem> list = new ArrayList<>();
        Resources res = getResources();
        // Rows come from two parallel arrays, so me_listview_icon needs at least as many entries
        // as me_listview_name.
        String names[] = res.getStringArray(R.array.me_listview_name);
        String icons[] = res.getStringArray(R.array.me_listview_icon);
        for (int i = 0; i < names.length; i++) {
            MeItem item = new MeItem();
            item.setLogo(icons[i]);
            item.setName(names[i]);
            list.add(item);
        }
        MeListAdapter adapter = new MeListAdapter(mActivity, list);
        adapter.notifyDataSetChanged();
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener((parent, v, position, id) -> {
            // Positions follow the order of me_listview_name: 0 VoiceSetActivity, 1
            // SuggestionActivity, 2 share sheet, 3 update check, 4 SettingActivity; any further
            // row does nothing.
            switch (position) {
                case 0:
                    skipIntent(VoiceSetActivity.class);
                    break;
                case 1:
                    skipIntent(SuggestionActivity.class);
                    break;
                case 2:
                    showShare();
                    break;
                case 3:
                    showLoadingDialog();
                    // Keeps the loading dialog up for 500 ms before ToolUtils.checkTimeUpdate
                    // chooses between the update dialog and the up-to-date message.
                    updateHandler.postDelayed(() -> {
                        hideLoadingDialog();
                        if (ToolUtils.checkTimeUpdate()) {
                            showTipUpdate();
                        } else {
                            showMsg(getString(R.string.me_new_version));
                        }
                    }, 500);
                    break;
                case 4:
                    skipIntent(SettingActivity.class);
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        updateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 更新弹出
     */
    private void showTipUpdate() {
        // Not cancelable, so it closes only through the dialog's own controls; it is given
        // Constants.APK_URL.
        UpdateDialog dialog = new UpdateDialog(mContext, "版本更新", "发现有新版本，赶紧更新吧！", 1, Constants.APK_URL);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 分享
     */
    private void showShare() {
        // A full-width dialog of content height, anchored to the bottom with the AnimBottom
        // animation; each button dismisses it before acting.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View shareView = View.inflate(getActivity(), R.layout.item_share, null);
        dialog.setContentView(shareView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShareToolUtil.shareWechatFriend(getActivity(), "图片分享");
            }
        });
        dialog.findViewById(R.id.tv_share_wxpyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShareToolUtil.shareWechatMoment(getActivity(), "分享图片", null);
            }
        });
        dialog.findViewById(R.id.tv_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.relayout_login_resister, R.id.tv_kt_vip})
    public void onclickMe(View view) {
        switch (view.getId()) {
            case R.id.relayout_login_resister:
                // isLogin comes from the last onResume: a saved phone opens PersonActivity,
                // otherwise LoginActivity.
                if (isLogin) {
                    skipIntent(PersonActivity.class);
                } else {
                    skipIntent(LoginActivity.class);
                }
                break;
            case R.id.tv_kt_vip:
                skipIntent(VipActivity.class);
                break;
        }
    }


    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Override
    public void getUserInfoSuc(MeBeanModel beanModel) {
    }

    @Override
    public void showErrorMessage(String msg) {
    }
}
