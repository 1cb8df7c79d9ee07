/*
 * Receives login results: the parsed answer on success, or one error text to show.
 */
package com.torvalio.gas.textSpeech.mvp.view;

import com.torvalio.gas.textSpeech.mvp.model.LoginBeanModel;

/**
 * Answers of LoginPresenter.
 */
public interface LoginView {
    void getUserInfoSuc(LoginBeanModel data);

    void showErrorMessage(String msg);
}
