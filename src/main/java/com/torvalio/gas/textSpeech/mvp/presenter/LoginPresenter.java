package com.torvalio.gas.textSpeech.mvp.presenter;

import com.torvalio.gas.textSpeech.mvp.view.LoginView;

/**
 * Presenter of the login screen; holds the view its answers go to.
 */
public class LoginPresenter {
    private final LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }
}
