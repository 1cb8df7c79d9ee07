// Stand-in for com.zl.library Transformer (not served by any registry): a small working replacement
// written from this app's calls.
package com.zl.library.interceptor;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformer {

    /** Runs the request on an io thread and delivers the results on the main thread. */
    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
