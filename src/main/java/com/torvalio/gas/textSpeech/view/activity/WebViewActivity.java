/*
 * Shows a web page inside the app under a title bar with a back arrow. initViews reads the "title"
 * intent extra and displays it, then passes it through ToolUtils.getConnect to get the path that
 * initWeb appends to a fixed base address before loading. initWeb sets caching by connectivity,
 * storage, JavaScript and zoom options, and installs a chrome client that drives the progress bar.
 * It also installs a SchoolWebViewClient that handles link navigation and SSL errors. Both the
 * back arrow and the hardware back key walk back through the WebView history first and close the
 * activity only when there is no history left.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.ToolUtils;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_url)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        backImageView.setVisibility(View.VISIBLE);
        // A missing extra gives null, which shows as blank text and is still passed to getConnect.
        String title = getIntent().getStringExtra("title");
        titleTextView.setText(title);
        initWeb(ToolUtils.getConnect(title));

    }

    private void initWeb(String codeUrl) {

        WebSettings settings = webView.getSettings();
        // Mixed-content mode exists only from Lollipop on, so older releases keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The cache mode is chosen once, at setup. With an active, available network, pages load
        // normally. Otherwise only cached copies are served, so a first visit made offline shows
        // nothing.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);//本地
        }
        //开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);// 设置支持JS
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setLoadsImagesAutomatically(true); // support auto load images
        settings.setAllowFileAccess(true);
        // Text is drawn at 200 percent of normal size, whatever the page's own styles say.
        settings.setTextZoom(200);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new SchoolWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress bar field is nulled when the binding is cleared, and the WebView
                // can still report progress after that.
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // At 100 the bar is hidden; any lower value, including a new page starting,
                    // shows it again.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.loadUrl("https://www.app.example/privacy/html/"+codeUrl);

        // Pinch zoom stays enabled through the built-in controls, but their on-screen buttons are
        // hidden.
        webView.getSettings().setDisplayZoomControls(false);

    }

    @OnClick({R.id.backImageView})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.backImageView) {
            // Back steps through in-page history before leaving the screen.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the WebView has history; otherwise the default
        // handling runs, which normally finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 重写shouldOverrideUrlLoading()方法，使得打开网页时不调用系统浏览器， 而是在本WebView中显示；
    class SchoolWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // WebView cannot load weixin links, so they are handed through ACTION_VIEW to
            // whichever app handles the scheme; startActivity throws ActivityNotFoundException if
            // no such app is installed.
            if(url.startsWith("weixin://")) { //自定义时要判断微信开头
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            } else if ("http".equals(uri.getScheme()) && "https".equals(uri.getScheme())) {
                view.loadUrl(url);
                return true;
            }else{
                // Returning false lets the WebView load the URL itself.
                Log.i("pay:", url + "");
                return false;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load rather than proceeding.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }
}
