package com.torvalio.gas.textSpeech.mvp.presenter;

import com.torvalio.gas.textSpeech.mvp.view.MeView;

/**
 * Presenter of the Me tab; holds the view its answers go to.
 */
public class MePresenter {
    private final MeView view;

    public MePresenter(MeView view) {
        this.view = view;
    }
}
