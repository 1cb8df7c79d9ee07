// Stand-in for com.zl.library RxHttpUtils (not served by any registry): a small working replacement
// written from this app's calls. Retrofit 2 with the RxJava2 call adapter, scalars (String answers)
// and Gson (@Body maps) converters, on the configured OkHttpClient and base URL.
package com.zl.library;

import android.app.Application;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RxHttpUtils {
    private static final RxHttpUtils INSTANCE = new RxHttpUtils();

    private Application mApp;
    private String mBaseUrl;
    private OkHttpClient mClient;
    private Retrofit mRetrofit;

    public static RxHttpUtils getInstance() {
        return INSTANCE;
    }

    public RxHttpUtils init(Application app) {
        mApp = app;
        return this;
    }

    /** Global settings; init must come first. */
    public RxHttpUtils config() {
        if (mApp == null) {
            throw new IllegalStateException("RxHttpUtils.init(Application) must be called first");
        }
        return this;
    }

    public synchronized RxHttpUtils setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        mRetrofit = null;
        return this;
    }

    public synchronized RxHttpUtils setOkClient(OkHttpClient client) {
        mClient = client;
        mRetrofit = null;
        return this;
    }

    /** Service for the given Retrofit interface, on the current base URL and client. */
    public static <T> T createApi(Class<T> cls) {
        return INSTANCE.retrofit().create(cls);
    }

    private synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(mClient != null ? mClient : new OkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
