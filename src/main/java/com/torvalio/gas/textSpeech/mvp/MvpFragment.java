package com.torvalio.gas.textSpeech.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment with a presenter, created before the view is built.
 */
public abstract class MvpFragment<P> extends BaseFragment {

    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }
}
