/*
 * Handles "_closeWebView" by handing a JSON result to the current activity, but only when it
 * implements ResultCallback. The "data" parameter is parsed as a JSON object and passed to
 * onResult, and the caller then receives an empty success. Any other activity gets a "wallet-512"
 * failure instead.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

import com.torderel.iboxpaywebview.ResultCallback;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseWebViewHandler extends UriDispatcherHandler {

    public CloseWebViewHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "_closeWebView";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        if (request.getActivity() instanceof ResultCallback) {
            JSONObject params = request.toJson();
            JSONObject data;
            try {
                // A missing "data" defaults to "{}", so onResult gets an empty object. Data that
                // isn't a JSON object, such as "abc", throws "wallet-511" and never reaches the
                // activity.
                data = new JSONObject(params.optString("data", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
                throw new WalletException(WalletException.ErrorType.UNEXPECTED, "wallet-511", "data must be a json format");
            }

            ((ResultCallback) request.getActivity()).onResult(data);
            // Success is reported only after onResult has returned.
            rsResult.onSuccess(new JSONObject());
        } else {
            rsResult.onFailed(new WalletException(WalletException.ErrorType.UNEXPECTED, "wallet-512", "current webView could't closeable"));
        }
    }

    @Override
    public void onResponsed() {
    }
}
