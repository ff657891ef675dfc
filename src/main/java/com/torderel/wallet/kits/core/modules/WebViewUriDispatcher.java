package com.torderel.wallet.kits.core.modules;

import android.app.Activity;

import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.webview.TordeRelWebView;
import com.torderel.wallet.kits.webview.IFunctionDispatcher;
import com.torderel.wallet.kits.webview.JavascriptBridge;

import org.json.JSONException;
import org.json.JSONObject;

import logging.core.api.Logger;

/**
 * webview js回调到业务模块回调
 */
public class WebViewUriDispatcher implements IFunctionDispatcher {

    private JavascriptBridge mJsb;
    private Activity mContext;

    /**
     * Builds a new dispatcher on every call; instances are not shared.
     */
    public static WebViewUriDispatcher getInstance(Activity activity) {
        return new WebViewUriDispatcher(activity);
    }

    private WebViewUriDispatcher(Activity activity) {
        this.mContext = activity;
    }

    @Override
    public void dispatcher(String method, final JSONObject jsonObject) {
        if (mJsb != null) {

            final UriWraper uriWraper = UriWraper.from("torderel://" + method, mContext);
            // The page names the function that should receive the result in "callbackName"; if the
            // key is absent, "callback" is used.
            final String callbackName = jsonObject.optString("callbackName", "callback");
            uriWraper.addParameter(jsonObject);

            if (mContext != null) {
                mContext.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // A fresh callback per call ties each reply to that call's own JavaScript
                        // function name.
                        WebUriCallback callback = new WebUriCallback(callbackName);
                        try {
                            UriDispatcher.dispatcher(uriWraper, callback);
                        } catch (NotSupportedAuthorityException e) {
                            e.printStackTrace();
                            // Sends a status -1 reply, so the page still gets an answer when no
                            // module accepts the authority.
                            callback.notSupport();
                        }
                    }
                });
            } else {
                Logger.e("context is null", new Object[0]);
                // Without an activity, dispatch runs on the calling thread, and the callback's
                // replies are skipped because they also require mContext.
                UriDispatcher.dispatcher(uriWraper, new WebUriCallback(callbackName));
            }
        }
        // Logged for every call, including those ignored because the bridge is not yet set.
        Logger.d("h5 called:", method + "," + jsonObject.toString());
    }

    public void addJsListener(TordeRelWebView mWebView) {
        // The callbacks reply into the page through this bridge, and dispatcher ignores calls
        // until it exists.
        mJsb = new JavascriptBridge(mWebView, this);
    }

    class WebUriCallback implements UriCallback {
        private String mmCallbackName;

        WebUriCallback(String callbackName) {
            mmCallbackName = callbackName;
        }

        @Override
        public void onSuccess(JSONObject result) {
            final JSONObject rsJson = new JSONObject();
            try {
                // A success reply has the shape {"data": result, "status": 1}.
                rsJson.put("data", result);
                rsJson.put("status", 1);
                Logger.i("handleResult", rsJson);
                if (mContext != null) {
                    // Posting to the UI thread means the page is called there, even when a module
                    // answers from another thread.
                    mContext.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mJsb.requireJavascript(mmCallbackName, rsJson);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(BaseException e) {
            final JSONObject rsJson = new JSONObject();
            try {
                // A failure reply uses status 0, with the message and code taken from the
                // exception.
                rsJson.put("errorDesc", e.getMessage());
                rsJson.put("errorCode", e.getCode());
                rsJson.put("status", 0);
                Logger.i("handleResult", rsJson);
                if (mContext != null) {
                    mContext.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mJsb.requireJavascript(mmCallbackName, rsJson);
                        }
                    });
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        public void notSupport() {
            final JSONObject rsJson = new JSONObject();
            try {
                // The unsupported reply carries only {"status": -1}, with no data or error fields.
                rsJson.put("status", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mContext != null) {
                mContext.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mJsb.requireJavascript(mmCallbackName, rsJson);
                    }
                });
            }
        }
    }
}
