// Stand-in for com.zl.library StringObserver (not served by any registry): a small working
// replacement written from this app's calls.
package com.zl.library.observer;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Hands the answer body to onSuccess. An HTTP error gives its status code and its error body (or
 * the reason phrase when the body is empty); any other failure gives code -1 and the exception's
 * message.
 */
public abstract class StringObserver extends DisposableObserver<String> {

    protected abstract void onError(int errorCode, String errorMsg);

    protected abstract void onSuccess(String data);

    @Override
    public void onNext(String data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            String msg = null;
            try {
                ResponseBody body = he.response() != null ? he.response().errorBody() : null;
                msg = body != null ? body.string() : null;
            } catch (Exception ignored) {
                // fall back to the reason phrase
            }
            onError(he.code(), msg == null || msg.isEmpty() ? he.message() : msg);
        } else {
            onError(-1, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onComplete() {
        // The single answer was already delivered through onNext.
    }
}
