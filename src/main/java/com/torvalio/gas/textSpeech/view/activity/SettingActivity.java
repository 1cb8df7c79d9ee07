/*
 * Shows a settings list built from the string array my_setting_values, each entry wrapped in a
 * MeItem and shown through MessageAdapter. Row clicks are handled by position: 0 opens
 * AccountBindActivity, 1 and 2 open WebViewActivity with a title extra, and 4 clears the cache and
 * then rebuilds the list after a 500 ms loading dialog. showShare builds a bottom sheet dialog
 * with WeChat friend, WeChat moment and cancel buttons. Each button dismisses the dialog before
 * acting.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.adapter.MessageAdapter;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.CleanDataUtils;
import com.torvalio.gas.textSpeech.utils.ShareToolUtil;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.mListview)
    ListView mListview;

    private Context mContext;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        mContext = this;
        titleTextView.setText(getString(R.string.me_setting));
        backImageView.setVisibility(View.VISIBLE);
        getListviewData();
    }

    private void getListviewData() {
        ArrayList<MeItem> dataList = new ArrayList<>();
        // Row order follows this array, and the click switch relies on it, so reordering the array
        // changes which action each row fires.
        String[] stringArray = getResources().getStringArray(R.array.my_setting_values);
        for (int i = 0; i < stringArray.length; i++) {
            MeItem meItem = new MeItem();
            meItem.setName(stringArray[i]);
            dataList.add(meItem);
        }
        MessageAdapter messageAdapter = new MessageAdapter(mContext, dataList);
        messageAdapter.notifyDataSetChanged();
        mListview.setAdapter(messageAdapter);
        // Each rebuild sets a new adapter and listener that replace the old ones, so the rebuild
        // in case 4 does not stack listeners.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions with no case, such as 3, fall through the switch and nothing happens.
                switch (position) {
                    case 0:
                        skipIntent(AccountBindActivity.class);
                        break;
                    case 1:
                        // Rows 1 and 2 open the same activity and differ only in the string
                        // resource passed under "title".
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.str_user_ys));
                        skipIntent(bundle, WebViewActivity.class);
                        break;
                    case 2:
                        Bundle bundleSer = new Bundle();
                        bundleSer.putString("title", getString(R.string.str_user_xy));
                        skipIntent(bundleSer, WebViewActivity.class);
                        break;
                    case 4:
                        // The cache is cleared before the dialog appears; the delay only keeps the
                        // dialog up before the list is rebuilt with a fresh adapter.
                        CleanDataUtils.clearAllCache(mContext);
                        showLoadingDialog();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                getListviewData();
                            }
                        }, 500);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.backImageView})
    public void onclickSetting(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
        }
    }

    private void showShare() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        View contentView = View.inflate(mContext, R.layout.item_share, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // Bottom gravity plus full width and wrapped height makes a sheet across the bottom of the
        // screen that enters with AnimBottom.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // These lookups work only because setContentView has already installed item_share in the
        // dialog.
        TextView tv_share_wx = dialog.findViewById(R.id.tv_share_wx);
        tv_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first so it is gone before the share screen opens.
                dialog.dismiss();
                ShareToolUtil.shareWechatFriend(mContext, "图片分享");
            }
        });

        TextView tv_share_wxpyq = dialog.findViewById(R.id.tv_share_wxpyq);
        tv_share_wxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ShareToolUtil.shareWechatMoment(mContext, "分享图片", null);
            }
        });

        TextView tv_cancel_share = dialog.findViewById(R.id.tv_cancel_share);
        tv_cancel_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
