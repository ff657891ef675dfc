/*
 * Configures a WebView for in-app pages and tracks which origin the app itself loaded, so the
 * JavaScript bridge can refuse calls from other pages. loadUrl records the loaded origin for
 * non-javascript: URLs, the view client updates the current page origin when a page starts, and
 * isPageFromLoadedOrigin compares the two. The view client also routes navigation by URL scheme,
 * drops quick repeats of the same URL and shows an error page when the main document fails. The
 * chrome client forwards file chooser, title and progress events to listeners that callers set.
 * Lifecycle hooks call page functions, and destroy is deferred.
 */
package com.torderel.wallet.kits.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.torderel.wallet.kits.R;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.AppInfo;
import com.torderel.wallet.kits.photo.NetworkUtils;
import com.torderel.wallet.kits.photo.StringUtils;
import com.torderel.wallet.kits.widget.Titlebar;
import logging.core.api.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class TordeRelWebView extends WebView {

    /**
     * Cached result of the asset check in isErrorPageAvailable. It is null until the first check,
     * and because it is static the result is shared by every instance.
     */
    public static Boolean errorPageAvailable;
    private Titlebar titleBar;

    private CustomWebChromeClient chromeClient = new CustomWebChromeClient();

    private LoadProgressListener progressListener;
    private SslErrorListener sslErrorListener;
    private FileChooserListener fileChooserListener;
    // 应用自己加载的地址的源，只有这个源的页面可以调用 JavaScript 桥接
    private volatile String loadedOrigin;
    // 当前页面的源，在主线程上记录，桥接在后台线程读取
    private volatile String pageOrigin;

    public TordeRelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Remote debugging of page content follows whether the app is debuggable; the call needs
        // API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWebContentsDebuggingEnabled(AppInfo.isDebuggable(context));
        }

        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 常规功能开关
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);// 支持Javascript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持javascript打开新窗口

        settings.setSaveFormData(true);// 保存表单数据
        settings.setSavePassword(true);// 保存密码

        // 缩放设置
        settings.setUseWideViewPort(true);// 自适应屏幕.
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);

        // 缓存设置
        if (NetworkUtils.isNetworkConnected(context)) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置缓存优先
        }
        settings.setDomStorageEnabled(true);// 启用DOM缓存
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);// 应用插件
        settings.setLoadsImagesAutomatically(true);// 支持自动下载图片
        // 用此标识区分内部WebView
        String userAgent = settings.getUserAgentString();
        // The marker appended to the default user agent lets pages detect that they run inside
        // this view.
        userAgent += " tordeRelWebView";
        settings.setUserAgentString(userAgent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);// 不允许HTTPS页面加载HTTP内容
        }
        settings.setDefaultTextEncodingName("utf-8");

        // 触摸时请求焦点
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TordeRelWebView.this.requestFocus();
                // Returning false leaves the event to the WebView's own handling, so scrolling and
                // taps still work after focus is requested.
                return false;
            }
        });

        VdsAgent.setWebChromeClient(this, chromeClient);
        this.setWebViewClient(new CustomWebViewClient());

        setDownloadListener(new ExternalDownloadListener());
    }

    @Override
    public void loadUrl(String url) {
        // The origin is recorded before super.loadUrl, so it is already set when the page starts.
        recordLoadedOrigin(url);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        recordLoadedOrigin(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    // javascript: 调用不换页面
    private void recordLoadedOrigin(String url) {
        // javascript: URLs run script in the current page, so they leave both origins untouched.
        // Any other URL resets both to its origin, and onPageStarted later overwrites pageOrigin
        // with the origin actually reached.
        if (!url.startsWith("javascript:")) {
            loadedOrigin = originOf(url);
            pageOrigin = loadedOrigin;
        }
    }

    private static String originOf(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
    }

    // 当前页面是否来自应用加载的源
    public boolean isPageFromLoadedOrigin() {
        // The match ignores case. Until the first non-script load, loadedOrigin is null and every
        // call is refused. After a redirect or link to another site, onPageStarted changes
        // pageOrigin, so the check fails until the app loads that site itself.
        return loadedOrigin != null && loadedOrigin.equalsIgnoreCase(pageOrigin);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This goes through the overridden loadUrl, but the javascript: prefix keeps the recorded
        // origins unchanged; onPause works the same way.
        loadUrl("javascript:BecomeActive()");
    }

    @Override
    public void onPause() {
        super.onPause();
        loadUrl("javascript:ResignActive()");
    }


    @Override
    public void destroy() {

        // The listener is dropped first, so a file chooser opened during the delay falls back to
        // the default handling.
        fileChooserListener = null;

        WebSettings settings = getSettings();
        settings.setBuiltInZoomControls(true);
        setVisibility(GONE);

        removeAllViews();

        // Destruction waits for the zoom controls timeout. Values above 10000 ms or not positive
        // fall back to 1000 ms, so a reported 3000 waits 3000 ms and a reported 0 waits 1000 ms.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();

        Logger.debug("timeout:" + zoomControlsTimeout);
        // 等待缩放控件超时后再销毁
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // This calls WebView.destroy directly, because this class's own destroy would
                // schedule another delayed run.
                TordeRelWebView.super.destroy();
            }
        }, zoomControlsTimeout > 10000 || zoomControlsTimeout <= 0 ? 1000 : zoomControlsTimeout);
    }

    // 设置证书错误的处理回调
    public void setHandleSslError(SslErrorListener listener) {
        sslErrorListener = listener;
    }

    public void setAttachedTitleBar(Titlebar titleBar) {
        this.titleBar = titleBar;
    }

    public void setWebViewLoadProgress(LoadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setFileChooserListener(FileChooserListener listener) {
        this.fileChooserListener = listener;
    }


    public interface SslErrorListener {
        void onSslError(WebView webView, SslErrorHandler handler, SslError sslError);
    }

    public interface LoadProgressListener {
        void onProgress(WebView webView, int newprogress);
    }


    private class CustomWebViewClient extends WebViewClient {
        /**
         * Together with lastClickTime, this drops a repeat of the same URL that arrives within 300
         * ms of the previous call.
         */
        private String lastUrl;
        private long lastClickTime;

        /**
         * 禁止重复点击
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isFastClick = false;
            long l = SystemClock.elapsedRealtime() - lastClickTime;
            if (l < 300) {
                isFastClick = true;
            }
            // The timestamp is updated on every call, even a blocked one, so taps of the same link
            // every 200 ms stay blocked until a gap of 300 ms occurs.
            lastClickTime = SystemClock.elapsedRealtime();
            // 短时间内重复加载同一url时直接拦截
            if (TextUtils.equals(lastUrl, url) && isFastClick) {
                return true;
            }

            lastUrl = url;

            // 判断是否是电话协议 调用拨号功能
            if (!StringUtils.isEmpty(url)
                    && url.startsWith("tel") && url.length() > 10
                    && url.substring(0, 3).equalsIgnoreCase("tel")) {
                Intent dial = new Intent(Intent.ACTION_DIAL);
                dial.setData(Uri.parse(url));
                getContext().startActivity(dial);
                return true;
            } else if (url.startsWith("http") || url.startsWith("file")) {
                // http, https and file URLs are left to the WebView, so the page navigates in
                // place and onPageStarted records the new origin.
                super.shouldOverrideUrlLoading(view, url);
                return false;
            } else if (url.startsWith("intent://")) {
                // 处理intent scheme
                try {
                    // The component and selector are cleared and the browsable category is added,
                    // so the system resolves the intent among browsable activities instead of
                    // sending it to a component named in the URL.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                    ((Activity) getContext()).startActivityIfNeeded(intent, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("alipayqr://")) {// 打开支付宝
                try {
                    // If no app handles this scheme, startActivity throws and a toast is requested
                    // through the module router instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        ModuleRequest request = ModuleRequest.createRequest("wallet://UI.toast");
                        request.addQueryParam("message", "请检查是否安装最新版本支付宝");
                        ModuleRouter.dispatchIgnoringResult(request);
                    } catch (ModuleException e1) {
                        e1.printStackTrace();
                    }
                }
                return true;
            }
            // Any other scheme is logged and consumed, so the WebView never tries to load it.
            Logger.error("url not support,url:" + url);
            return true;
        }

        // web开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // This runs when a main page starts loading, including navigations the page makes
            // itself, so pageOrigin follows the page actually shown.
            pageOrigin = originOf(url);
        }

        // web加载结束
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // 出现错误
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Subresource failures, such as an image, are ignored; only a failed main document
            // replaces the page.
            if (!request.isForMainFrame()) {
                return;
            }
            Logger.debug("onError");
            view.stopLoading();// stop the loading
            // The packaged raw error page is the fallback when the asset error page is missing.
            if (!isErrorPageAvailable()) {
                Logger.debug("url don't reload error url");
                Resources resources = view.getContext().getResources();
                InputStream inputStream = resources.openRawResource(R.raw.error);
                StringBuffer sb = new StringBuffer();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String s;
                try {
                    while (reader.ready()) {
                        s = reader.readLine();
                        if (s == null) {
                            break;
                        }
                        // Lines are joined without newlines, so the raw page must not depend on
                        // line breaks.
                        sb.append(s);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                view.loadData(sb.toString(), "text/html; charset=UTF-8", null);
            } else {
                // onPageStarted still sets pageOrigin to the file origin, so bridge calls from
                // this page are refused unless the app itself loaded a file URL.
                TordeRelWebView.super.loadUrl("file:///android_asset/ErrorPage/net_error.html");// 加载本地错误页，不改变应用加载的源
            }
        }


        // 证书错误交给外部处理
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // Without a listener, the handler is neither proceeded nor cancelled here, and the
            // error is only logged.
            if (sslErrorListener != null) {
                sslErrorListener.onSslError(webView, handler, sslError);
            }
            Logger.error("SSL error:" + sslError.toString());
        }


        /**
         * The first answer is stored in the static field and returned by all later calls without
         * probing the assets again. Any exception while opening marks the page unavailable.
         */
        private synchronized boolean isErrorPageAvailable() {
            if (errorPageAvailable != null) {
                return errorPageAvailable;
            }
            boolean result = true;
            // Removing the asset URL prefix leaves the asset-relative path
            // ErrorPage/net_error.html, which AssetManager.open expects.
            String filename = "file:///android_asset/ErrorPage/net_error.html".replace("file:///android_asset/", "");
            InputStream fis = null;
            try {
                fis = getResources().getAssets().open(filename);
                if (fis == null) {
                    result = false;
                } else {
                    fis.close();
                }
            } catch (Exception e) {
                result = false;
            }
            errorPageAvailable = result;
            return errorPageAvailable;
        }
    }


    private class CustomWebChromeClient extends WebChromeClient {

        //For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The returned value tells the WebView whether the callback will be answered. Without
            // a listener, the default handling declines the chooser.
            return fileChooserListener != null ?
                    fileChooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                    : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }


        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            Logger.debug(cm.sourceId() + " Consele Message: " + cm.lineNumber() + ":" + cm.message());
            return super.onConsoleMessage(cm);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 当WebView加载一个网页的时候，通常来说WebView的title就是这个页面的标题了。
            if (titleBar != null && StringUtils.isNotEmpty(title)) {
                titleBar.setTitle(title);
            }
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressListener != null) {
                // newProgress is passed through unchanged, in the 0 to 100 range the WebView
                // reports.
                progressListener.onProgress(view, newProgress);
            }
        }
    }

    /**
     * 当浏览器处理不了的url时，跳转到别的应用
     */
    public class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Every download is handed to another app through a view intent on its URL; nothing is
            // downloaded inside this view.
            getContext().startActivity(intent);
        }
    }


}
