// Stand-in for com.zl.library OkHttpConfig (not served by any registry): a small working replacement
// written from this app's calls. Builds the OkHttpClient with timeouts, fixed headers, the app's
// interceptor and an optional request log.
package com.zl.library.config;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class OkHttpConfig {

    public static class Builder {
        private final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        private Map<String, Object> mHeaders;
        private boolean mDebug;

        public Builder setReadTimeout(long seconds) {
            mBuilder.readTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder setWriteTimeout(long seconds) {
            mBuilder.writeTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder setConnectTimeout(long seconds) {
            mBuilder.connectTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        /** Headers set on every request. */
        public Builder setHeaders(Map<String, Object> headers) {
            mHeaders = headers;
            return this;
        }

        public Builder setAddInterceptor(Interceptor interceptor) {
            mBuilder.addInterceptor(interceptor);
            return this;
        }

        /** Logs each request's method, URL without query, answer code and time. */
        public Builder setDebug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public OkHttpClient build() {
            // Added last, so they run after the app's interceptors and see the final request.
            if (mHeaders != null && !mHeaders.isEmpty()) {
                final Map<String, Object> headers = mHeaders;
                mBuilder.addInterceptor(chain -> {
                    Request.Builder rb = chain.request().newBuilder();
                    for (Map.Entry<String, Object> e : headers.entrySet()) {
                        rb.header(e.getKey(), String.valueOf(e.getValue()));
                    }
                    return chain.proceed(rb.build());
                });
            }
            if (mDebug) {
                mBuilder.addInterceptor(chain -> {
                    Request r = chain.request();
                    long start = System.nanoTime();
                    Response resp = chain.proceed(r);
                    Log.d("RxHttpUtils", r.method() + " " + r.url().newBuilder().query(null).build()
                            + " -> " + resp.code() + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
                    return resp;
                });
            }
            return mBuilder.build();
        }
    }
}
