/*
 * Sets up process-wide state when the app starts: a static application context, the HTTP client
 * used by the API calls, and shared preferences. The HTTP client sends a JSON content-type header
 * and appends the saved token to every request URL, reading that token at request time. Two static
 * helpers build file paths that depend on the Android version.
 */
package com.torvalio.gas.textSpeech.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.torvalio.gas.textSpeech.api.ApiStores;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.wheel.ContextManager;
import com.zl.library.RxHttpUtils;
import com.zl.library.config.OkHttpConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MyApplication extends Application {
    /**
     * Set in onCreate. The static helpers below depend on it, so it is null if they are called
     * before the application is created.
     */
    private static Context mAppContext;

    @Override
    public void onCreate() {
        mAppContext = this;
        ContextManager.setContext(getApplicationContext());
        //Rxhttp
        Map<String, Object> headMaps = new HashMap<>();
        headMaps.put("Content-Type", "application/json");
        // The textspeech.server system property can override the base URL; when it is absent,
        // ApiStores.BaseUrl is used.
        RxHttpUtils
                .getInstance()
                .init(this)
                .config()
                .setBaseUrl(System.getProperty("textspeech.server", ApiStores.BaseUrl))
                //自定义配置OkHttpClient
                .setOkClient(new OkHttpConfig.Builder()
                        .setReadTimeout(10)
                        .setWriteTimeout(10)
                        .setConnectTimeout(10)
                        .setHeaders(headMaps)
                        .setAddInterceptor(new Interceptor() {//添加应用拦截器，为每个请求链接拼上 token参数
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request request = chain.request();
                                // The token is read from SPUtils on each request rather than once
                                // at start, so a token saved after startup goes out with the next
                                // call. The method and body are carried over unchanged, so POST
                                // bodies are still sent.
                                HttpUrl.Builder authorizedUrlBuilder = request.url()
                                        .newBuilder();
                                authorizedUrlBuilder.addEncodedQueryParameter("access_token", SPUtils.getToken());
                                Request authorizedRequest = request.newBuilder()
                                        .method(request.method(), request.body())
                                        .url(authorizedUrlBuilder.build())
                                        .build();
                                return chain.proceed(authorizedRequest);
                            }
                        })
                        .setDebug(true) //开启调试模式
                        .build());
        super.onCreate();
        // SPUtils is set up after the client because the interceptor only calls getToken when a
        // request runs, not while the client is being built.
        SPUtils.init(this);
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    public static String getSaveFilePath(String fileName) {
        String path;
        // From Android 11 on, files go under the app's own external files directory. Older
        // versions write at the shared storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            path = mAppContext.getExternalFilesDir(null).getAbsolutePath() + File.separator;
        } else {
            String sdcardpath = Environment.getExternalStorageDirectory().getAbsolutePath();
            path = sdcardpath + File.separator;
        }
        return path + fileName;
    }

    public static String getStrFilePath(String fileName) {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            path = mAppContext.getExternalFilesDir(null).getAbsolutePath() + File.separator;
        } else {
            String sdcardpath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Unlike getSaveFilePath, older versions add a SpeechToText subfolder, so "a.txt"
            // becomes the storage root plus "/SpeechToText/a.txt". On Android 11 and later, both
            // helpers return the same path.
            path = sdcardpath + File.separator + "SpeechToText/";
        }
        return path + fileName;
    }
}
