package com.torvalio.gas.textSpeech.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A screen with a presenter: createPresenter runs before initViews, so mvpPresenter is ready there.
 */
public abstract class MvpActivity<P> extends BaseActivity {

    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }
}
