/*
 * Shows a static About screen: it sets the title, makes the back arrow visible, and closes itself
 * when that arrow is tapped.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;

public class AboutMeActivity extends BaseActivity {


    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initViews() {
        titleTextView.setText(getString(R.string.me_about));
        // The shared title bar keeps the back arrow hidden unless a screen makes it visible, as
        // this one does.
        backImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the back arrow is wired to this handler, so its single case finishes the screen.
     */
    @OnClick(R.id.backImageView)
    public void onclickAbout(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
        }
    }

}
