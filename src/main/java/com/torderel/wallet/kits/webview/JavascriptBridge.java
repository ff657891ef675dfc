/*
 * Connects page JavaScript and Java in both directions. The constructor registers an inner
 * interface object on the web view under a fixed namespace. Page calls to its require method are
 * parsed as JSON and handed to the dispatcher, and requireJavascript runs a named page function by
 * loading a javascript: URL. Incoming calls are dropped unless the web view reports that the
 * current page has the origin the app itself loaded.
 */
package com.torderel.wallet.kits.webview;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript 桥接，用于JavaScript和Java交互
 */
public class JavascriptBridge {

    /*
     * 用于作为Javascript桥接的一个命名空间
     */
    public static final String API_NAMESPACE = "__JSBridge__";

    private static long seed = 0;
    private TordeRelWebView mWebView;

    private JsFunctionDispatcher mFunctionDispatcher;

    public JavascriptBridge(
            TordeRelWebView webView,
            JsFunctionDispatcher functionDispatcher) {

        this.mFunctionDispatcher = functionDispatcher;
        this.mWebView = webView;

        mWebView.addJavascriptInterface(new NativeBridgeInterface(), API_NAMESPACE);
    }

    public void requireJavascript(String functionName, JSONObject params) {
        StringBuilder paramJsonBuilder = new StringBuilder();

        paramJsonBuilder.append("javascript:");

        if (params != null) {
            // The JSON text is inlined as the single argument, e.g. foo plus {"a":1} gives
            // javascript:foo({"a":1}); a null params gives foo().
            paramJsonBuilder.append(functionName).append("(");
            paramJsonBuilder.append(params.toString()).append(")");
        } else {
            paramJsonBuilder.append(functionName).append("()");
        }

        if (mWebView != null) {
            try {
                mWebView.loadUrl(paramJsonBuilder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private static long getSerial()  {

        return ++seed;
    }

    class NativeBridgeInterface {

        @JavascriptInterface
        public String require(String functionName, String paramJson) {
            // 只分发应用加载的源的页面的调用
            if (!mWebView.isPageFromLoadedOrigin()) {
                return "";
            }
            try {
                // Malformed JSON is only logged and not dispatched, and the page gets an empty
                // string back either way.
                JSONObject paramObject = new JSONObject(paramJson);

                mFunctionDispatcher.dispatch(functionName, paramObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return "";
        }
    }
}
