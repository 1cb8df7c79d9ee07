/*
 * Lets the user enter a new phone number and a verification code. Clicks on back, get-code and
 * update reach onclickUpdatePhone through the binding class. Get-code starts a 60-second countdown
 * shown on the get-code text. Update checks that both inputs are filled before closing. The
 * countdown is held in timer so that onDestroy can cancel it.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.ToolUtils;

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.et_update_phone)
    EditText et_update_phone;
    @BindView(R.id.et_update_code)
    EditText et_update_code;
    @BindView(R.id.tv_update_get_code)
    TextView tv_update_get_code;

    /**
     * Replaced each time timer() runs, and only the latest instance is cancelled in onDestroy.
     */
    CountDownTimer timer;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initViews() {
        titleTextView.setText(getString(R.string.me_update_new_phone));
        backImageView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.backImageView, R.id.btn_update_phone, R.id.tv_update_get_code})
    public void onclickUpdatePhone(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_update_get_code:
                // A number that ToolUtils.isPhone rejects returns at once, with no message and no
                // countdown.
                String phone = et_update_phone.getText().toString().trim();
                if (!ToolUtils.isPhone(phone)) {
                    return;
                }
                timer();
                break;
            case R.id.btn_update_phone:
                String newPhone = et_update_phone.getText().toString().trim();
                String code = et_update_code.getText().toString().trim();
                // The phone is checked before the code, so with both empty only the phone message
                // shows; with both filled the screen simply closes.
                if (TextUtils.isEmpty(newPhone)) {
                    showMsg(getString(R.string.me_phone_is_null));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showMsg(getString(R.string.me_code_is_null));
                    return;
                }
                finish();
                break;
        }
    }

    private void timer() {
        // Runs 60 s and ticks every 1 s. millisUntilFinished / 1000 gives whole seconds left, so
        // 59500 ms shows 59.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    tv_update_get_code.setText(String.format(getString(R.string.time_get_code_txt), millisUntilFinished / 1000));
                    tv_update_get_code.setTextColor(getResources().getColor(R.color.black9));
                    // Disabled while counting, so no new code can be requested until onFinish
                    // enables it again.
                    tv_update_get_code.setEnabled(false);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                try {
                    tv_update_get_code.setText(getString(R.string.me_get_code));
                    tv_update_get_code.setTextColor(getResources().getColor(R.color.color_zhu));
                    tv_update_get_code.setEnabled(true);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the text view after the activity is
        // gone. timer is still null if get-code was never pressed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
