/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * the web page. It shows a URL in an Android WebView under a nav bar, is the host its middlewares
 * see, and runs MiddlewareManager's stages at create, URL load, page finish, resume (active),
 * pause (de-active) and destroy. It loads the URL once the create stage has passed through.
 */
package com.android.wacai.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.wacai.webview.bridge.WacJsBridge;
import com.android.wacai.webview.exception.WebError;
import com.android.wacai.webview.middleware.IOnWebViewActive;
import com.android.wacai.webview.middleware.IOnWebViewCreate;
import com.android.wacai.webview.middleware.IOnWebViewDeActive;
import com.android.wacai.webview.middleware.IOnWebViewDestroy;
import com.android.wacai.webview.middleware.IOnWebViewPageFinish;
import com.android.wacai.webview.middleware.IOnWebViewUrlLoad;
import com.android.wacai.webview.middleware.MiddlewareManager;
import com.lanrovan.android.afuchaapp.R;

import rx.functions.Func0;

public class WebViewActivity extends Activity {
    static final String EXTRA_URL = "url";

    private final MiddlewareManager middlewares = MiddlewareManager.getInstance();
    private WacWebView webView;
    private WacWebViewContext context;
    private NavBar navBar;
    private ViewGroup progressSlot;
    private IProgressView progressView;
    private Func0<Boolean> backInterceptor;
    private WebError pageError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webv_page);
        webView = findViewById(R.id.webv_web_view);
        webView.originalUrl = getIntent().getStringExtra(EXTRA_URL);
        navBar = new NavBar(findViewById(R.id.webv_nav_bar));
        progressSlot = findViewById(R.id.webv_progress);
        findViewById(R.id.webv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.webv_action).setOnClickListener(v -> finish());

        context = new WacWebViewContext(this, webView);
        WacJsBridge bridge = new WacJsBridge(context, webView);
        webView.jsBridge = bridge;
        webView.addJavascriptInterface(bridge, "wacBridge");
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressView != null) {
                    progressView.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                navBar.setTitle(title);
            }
        });
        middlewares.run(IOnWebViewCreate.class, (m, stop, next) -> m.onWebViewCreate(context, stop, next), () -> {
            if (!onUrlLoad(webView.originalUrl)) {
                webView.loadUrl(webView.originalUrl);
            }
        });
    }

    /** True when a middleware has handled the URL, so the web view must not load it. */
    private boolean onUrlLoad(String url) {
        boolean[] handled = {false};
        middlewares.run(IOnWebViewUrlLoad.class, (m, stop, next) -> {
            handled[0] = m.onUrlLoad(context, url, stop);
            if (!handled[0]) {
                next.next();
            }
        }, null);
        return handled[0];
    }

    public Activity getActivity() {
        return this;
    }

    /** The interceptor runs on back; true means it has handled the press. */
    public void setBackInterceptor(Func0<Boolean> backInterceptor) {
        this.backInterceptor = backInterceptor;
    }

    public void setProgressView(IProgressView progressView) {
        this.progressView = progressView;
        progressSlot.removeAllViews();
        progressSlot.addView(progressView.getView());
    }

    public NavBar getNavBar() {
        return navBar;
    }

    public View getRootView() {
        return findViewById(R.id.webv_root);
    }

    @Override
    public void onBackPressed() {
        if (backInterceptor != null && Boolean.TRUE.equals(backInterceptor.call())) {
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        middlewares.run(IOnWebViewActive.class, (m, stop, next) -> m.onWebViewActive(context, stop, next), null);
    }

    @Override
    protected void onPause() {
        middlewares.run(IOnWebViewDeActive.class, (m, stop, next) -> m.onWebViewDeActive(context, stop, next), null);
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        middlewares.run(IOnWebViewDestroy.class, (m, stop, next) -> {
            m.onWebViewDestroy(context, stop);
            next.next();
        }, null);
        webView.destroy();
        super.onDestroy();
    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return onUrlLoad(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageError = null;
            if (progressView != null) {
                progressView.show();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            pageError = new WebError(description);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (SSlErrorWhiteListManager.getInstance().matches(error.getUrl())) {
                handler.proceed();
            } else {
                handler.cancel();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            context.getJsInjector().injectAll();
            WebError error = pageError;
            middlewares.run(IOnWebViewPageFinish.class, (m, stop, next) -> m.onPageFinished(context, error, stop, next), null);
        }
    }
}
