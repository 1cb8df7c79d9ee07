/*
 * Fetches one page of messages from the ApiStores service through RxHttpUtils, with the library's
 * scheduler switch applied. It reports to HomeView either the records holder or one error text.
 * Both callbacks pass the body through serverError first, and only a body without error_code is
 * parsed into NoticeModel.
 */
package com.torvalio.gas.textSpeech.mvp.presenter;

import com.torvalio.gas.textSpeech.api.ApiStores;
import com.torvalio.gas.textSpeech.bean.NoticeModel;
import com.torvalio.gas.textSpeech.mvp.view.HomeView;
import com.zl.library.RxHttpUtils;
import com.zl.library.interceptor.Transformer;
import com.zl.library.observer.StringObserver;
import com.zl.library.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads message pages for HomeView. A server error answer ({"error_code":..,"error_msg":..}, also
 * sent with HTTP 200) and transport errors reach showErrorMessage with their message.
 */
public class HomePresenter {
    /**
     * Every outcome goes to this view; the presenter keeps no other state.
     */
    private final HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    /**
     * pageIndex and pageSize are passed to the API unchanged; nothing here checks their range.
     */
    public void getPageMessage(int pageIndex, int pageSize) {
        RxHttpUtils.createApi(ApiStores.class)
                .getPageListMessage(pageIndex, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // Precedence is the server's error_msg, then the transport message, then a
                        // text built from the code. For example, errorCode 500 with a null message
                        // gives "请求失败(500)".
                        String server = serverError(errorMsg);
                        view.showErrorMessage(server != null ? server
                                : errorMsg != null ? errorMsg : "请求失败(" + errorCode + ")");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        String server = serverError(data);
                        if (server != null) {
                            view.showErrorMessage(server);
                            return;
                        }
                        try {
                            NoticeModel model = GsonUtils.getObject(data, NoticeModel.class);
                            // A body such as {"data":{}} passes serverError but has null records.
                            // It is reported as a format error, so the view never receives a null
                            // list.
                            if (model == null || model.getData() == null || model.getData().getRecords() == null) {
                                view.showErrorMessage("数据格式错误");
                                return;
                            }
                            view.getSuccessData(model.getData());
                        } catch (RuntimeException e) {
                            view.showErrorMessage("数据解析失败：" + e.getMessage());
                        }
                    }
                });
    }

    /** error_msg of a {"error_code":..} answer, or null when body is no such answer. */
    private static String serverError(String body) {
        // A null body counts as no server error.
        if (body == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (json.has("error_code")) {
                // If error_msg is missing, the code is used instead. For example,
                // {"error_code":110} gives "请求失败(110)".
                return json.optString("error_msg", "请求失败(" + json.optString("error_code") + ")");
            }
        } catch (JSONException ignored) {
            // not a JSON object
        }
        // Arrays, plain text and objects without error_code all reach this line.
        return null;
    }
}
