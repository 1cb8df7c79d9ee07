/*
 * Shows the account-binding screen from the stored PHONE value and answers taps with short status
 * messages. Each tap path ends in setLoginStatus, which shows a loading dialog and posts a delayed
 * task. The delay picks the outcome: 200 ms only shows a message, while other delays also close
 * the screen. The confirmation dialog clears PHONE and passes 1500 ms, so it also closes the
 * screen.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.wheel.Constants;

public class AccountBindActivity extends BaseActivity {


    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_un_resister)
    TextView tv_un_resister;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_account_bind;
    }

    @Override
    protected void initViews() {
        titleTextView.setText(getString(R.string.me_bind_account));
        backImageView.setVisibility(View.VISIBLE);

        String phone = StorageDataUtils.getString(Constants.PHONE, "");
        // With no stored phone, the plain label and the not-logged-in text are shown. This is the
        // text that the tv_un_resister case compares against later.
        if (TextUtils.isEmpty(phone)) {
            tv_phone.setText(getString(R.string.me_phone));
            tv_un_resister.setText(getString(R.string.me_bind_un_login));
        } else {
            tv_phone.setText(getString(R.string.me_phone) + phone);
            // The visitor text is built from the same stored PHONE value that is shown after the
            // label above.
            tv_un_resister.setText("游客" + StorageDataUtils.getString(Constants.PHONE, ""));
        }

    }

    @OnClick({R.id.backImageView, R.id.tv_un_resister, R.id.tv_zh_bind0, R.id.tv_zh_bind1, R.id.tv_zh_bind2})
    public void onclickAccount(View view) {
        // The position of default does not matter; any id not matched by a case lands there and
        // does nothing.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            default:
                break;
            case R.id.tv_zh_bind0:
            case R.id.tv_zh_bind1:
            case R.id.tv_zh_bind2:
                // The three binding entries share this branch, and the 200 ms delay keeps the
                // screen open.
                setLoginStatus("暂未开放", 200);
                break;
            case R.id.tv_un_resister:
                String txt = tv_un_resister.getText().toString().trim();
                // The label set in initViews decides which message appears. Both branches use 200
                // ms, so nothing is cleared and the screen stays open.
                if (txt.equals(getString(R.string.me_bind_un_login))) {
                    setLoginStatus(txt + "无需注销", 200);
                } else {
                    setLoginStatus("游客无需注销", 200);

                }
                break;
        }
    }

    private void loginUnResister() {
        TipsDialog tipsDialog = new TipsDialog(this, getString(R.string.me_tips), getString(R.string.me_login_un_resister), getString(R.string.me_qd), getString(R.string.me_qx));

        tipsDialog.setCancelable(false);
        tipsDialog.show();
        tipsDialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                tipsDialog.dismiss();
                // Clearing PHONE makes the next initViews show the not-logged-in state. It also
                // lets MainActivity create a new visitor identity on its next initViews.
                StorageDataUtils.saveString(Constants.PHONE, "");
                // 1500 is not 200, so this message comes with closing the screen.
                setLoginStatus("注销成功",1500);
            }

            @Override
            public void cancel() {

            }
        });
    }

    // A delay of 200 ms only shows the message; any other delay also closes the screen.
    private void setLoginStatus(String message, long delayMillis) {
        showLoadingDialog();
        // The Handler is created on the thread that calls it here, the UI thread, so the delayed
        // task also runs there and can touch views.
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
            if (delayMillis != 200)
                finish();
            showMsg(message);
        }, delayMillis);


    }
}
