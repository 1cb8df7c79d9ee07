/*
 * Shows a titled screen holding a list view, with a back icon that closes the screen and a
 * settings icon that only shows a short message. The list is bound, but nothing here fills it.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;

public class MessageActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.mListview)
    ListView mListview;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        mContext = this;
        titleTextView.setText(getString(R.string.me_message));
        // Both header icons are made visible here, and the right one gets icon_setting as its
        // background. Their taps are handled in onclickMessage.
        backImageView.setVisibility(View.VISIBLE);
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setBackgroundResource(R.drawable.icon_setting);
    }

    @OnClick({R.id.backImageView, R.id.rightImageView})
    public void onclickMessage(View v) {
        // Only the two ids listed in @OnClick reach this switch, and each has its own case.
        switch (v.getId()) {
            case R.id.backImageView:
                this.finish();
                break;
            case R.id.rightImageView:
                showMsg("设置");
                break;
        }
    }
}
