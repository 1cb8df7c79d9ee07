/*
 * Receives user-info results: the parsed answer on success, or one error text to show.
 */
package com.torvalio.gas.textSpeech.mvp.view;

import com.torvalio.gas.textSpeech.mvp.model.MeBeanModel;

/**
 * Answers of MePresenter.
 */
public interface MeView {
    void getUserInfoSuc(MeBeanModel beanModel);

    void showErrorMessage(String msg);
}
