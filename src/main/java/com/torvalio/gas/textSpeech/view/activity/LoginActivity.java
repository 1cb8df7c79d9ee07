/*
 * Shows a login form with a phone field and a consent checkbox. Login only goes ahead when the box
 * is ticked and ToolUtils.isPhone accepts the trimmed input. The phone is then saved under
 * Constants.PHONE, and after one second of loading the screen closes. Two links open
 * WebViewActivity with a title in the bundle. The presenter's callbacks also hide loading and
 * either show the message or close the screen.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.mvp.MvpActivity;
import com.torvalio.gas.textSpeech.mvp.model.LoginBeanModel;
import com.torvalio.gas.textSpeech.mvp.presenter.LoginPresenter;
import com.torvalio.gas.textSpeech.mvp.view.LoginView;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.Constants;

public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.etActor)
    EditText etActor;
    @BindView(R.id.cBox)
    CheckBox cBox;

    /**
     * Holds the checkbox state, copied in by the listener set in initViews. It starts false, so
     * login is blocked until the box is ticked.
     */
    private boolean isChecked=false;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_login;
    }


    @Override
    protected void initViews() {
        cBox.setOnCheckedChangeListener((buttonView, checked) -> isChecked=checked);
    }

    @Override
    public void showErrorMessage(String msg) {
        // Loading is hidden first, so an error never leaves the spinner on screen.
        hideLoading();
        showMsg(msg);
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void getUserInfoSuc(LoginBeanModel data) {
        // A successful user-info result closes the screen without using the returned data.
        hideLoading();
        finish();
    }

    @OnClick({R.id.btn_login, R.id.rightImageView,R.id.tv_yinsi_zhengce,R.id.tv_user_xieyi})
    public void onclickLogin(View view) {

        switch (view.getId()) {
            case R.id.rightImageView:
                finish();
                break;
            case R.id.btn_login:
                // This check comes before the phone check, so an unticked box is reported even
                // when the number is valid.
                if (!isChecked){
                    showMsg("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                String phone=etActor.getText().toString().trim();
                // Invalid input leaves this handler without saving anything and without showing a
                // loading dialog.
                if (!ToolUtils.isPhone(phone)) return;
                // The number is saved before the delay, so it is already stored when the screen
                // closes.
                StorageDataUtils.saveString(Constants.PHONE,phone);
                showLoadingDialog();
                new Handler().postDelayed(() -> {
                    hideLoadingDialog();
                    finish();
                }, 1000);
                break;
            case R.id.tv_user_xieyi:
                // Both links open the same WebViewActivity; only the "title" string in the bundle
                // differs.
                Bundle bundle = new Bundle();
                bundle.putString("title",getString(R.string.str_user_xy));
                skipIntent(bundle,WebViewActivity.class);
                break;
            case R.id.tv_yinsi_zhengce:
                bundle = new Bundle();
                bundle.putString("title",getString(R.string.str_user_ys));
                skipIntent(bundle,WebViewActivity.class);
                break;
        }
    }
}
