/*
 * Receives HomePresenter's outcomes: the holder of a loaded message page, a list of index entries,
 * or a single error text to show.
 */
package com.torvalio.gas.textSpeech.mvp.view;

import com.torvalio.gas.textSpeech.bean.IndexBeanModel;
import com.torvalio.gas.textSpeech.bean.NoticeModel;

import java.util.List;

/**
 * Answers of HomePresenter.
 */
public interface HomeView {
    void getSuccessData(NoticeModel.DataBean dataBean);

    void getIndexDataSuc(List<IndexBeanModel.DataBean> dataBeans);

    void showErrorMessage(String msg);
}
