package com.torderel.wallet.kits.core.modules;

import android.app.Activity;

import logging.core.api.Logger;

import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.webview.TordeRelWebView;
import com.torderel.wallet.kits.webview.JavascriptBridge;
import com.torderel.wallet.kits.webview.JsFunctionDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview到路由的转发
 */
public class WebViewModuleHandler implements JsFunctionDispatcher {

    private Activity activity;

    private JavascriptBridge bridge;

    public static WebViewModuleHandler create(Activity activity) {
        return new WebViewModuleHandler(activity);
    }


    private WebViewModuleHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatch(String functionName, JSONObject params) {

        // Without a bridge there is nowhere to deliver a result, so the call is dropped except for
        // the debug log below.
        if (null != bridge) {
            final ModuleRequest request = ModuleRequest.createRequest("torderel://" + functionName, activity);
            // The page names its callback under callbackName, defaulting to "callback"; appendJson
            // also copies that key into the query.
            final String callbackName = params.optString("callbackName", "callback");
            request.appendJson(params);

            if (null != activity) {

                // A ModuleException raised while routing is answered with status -1 instead of
                // propagating out of the Runnable.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ModuleResultCallback callback = new ModuleResultCallback(callbackName);

                        try {
                            ModuleRouter.dispatch(request, callback);
                        } catch (ModuleException e) {
                            e.printStackTrace();

                            callback.sendCancel();
                        }
                    }
                });

            } else {
                // With no Activity, the request is dispatched on the calling thread, and a
                // ModuleException propagates to the caller. Results from this path are not posted,
                // because the callback posts only through the Activity.
                Logger.warn("context is null");
                ModuleRouter.dispatch(request, new ModuleResultCallback(callbackName));
            }
        }
        Logger.debug("h5 called:", functionName + "," + params.toString());
    }

    public void attachView(TordeRelWebView view) {
        bridge = new JavascriptBridge(view, this);
    }

    /**
     * Created for each call with the JavaScript function name. Status is 1 with data on success, 0
     * with errorDesc and errorCode on failure, and -1 on cancel.
     */
    class ModuleResultCallback implements ModuleCallback {

        private String callbackName;

        ModuleResultCallback(String callbackName) {
            this.callbackName = callbackName;
        }

        @Override
        public void onSuccess(JSONObject result) {

            final JSONObject json = new JSONObject();

            try {
                // The result is nested under data as an object, not turned into a string.
                json.put("data", result);
                json.put("status", 1);
                Logger.info("handleResult", json);
                if (null != activity) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bridge.requireJavascript(callbackName, json);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(WalletException e) {

            final JSONObject json = new JSONObject();

            try {
                json.put("errorDesc", e.getMessage());
                json.put("errorCode", e.getCode());
                json.put("status", 0);
                Logger.info("handleResult", json);
                if (null != activity) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bridge.requireJavascript(callbackName, json);
                        }
                    });
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        public void sendCancel() {
            final JSONObject json = new JSONObject();
            try {
                // A cancel carries only the status, with no data or error fields.
                json.put("status", -1);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            if (null != activity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bridge.requireJavascript(callbackName, json);
                    }
                });
            }
        }
    }
}
