package com.torderel.wallet.kits.core.modules;

import android.net.Uri;

import com.torderel.wallet.kits.core.exception.BaseException;

import org.json.JSONObject;

import logging.core.api.Logger;

/**
 * 各业务end调用uri转发
 */
public class UriDispatcher {


    public static void dispatcher(UriWraper uri, final UriCallback callback) throws NotSupportedAuthorityException {
        if (checkSupportdScheme(uri.getUri())) {
            Uri rUri = uri.getUri();
            if (rUri == null) {
                throw new BaseException(BaseException.Kind.UNEXPECTED, "0", "uri content is null");
            }
            String scheme = rUri.getScheme();
            //如果是http https则转发到webview模块打开
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                uri = UriWraper.from("torderel://createWebView", uri.getSendSource());
                // The whole original URI string becomes the url parameter, including any query it
                // had.
                uri.addParameter("url", rUri.toString());
            }

            ModuleHandlerStore.dispatch2Module(uri, callback);
        } else {
            Logger.e("not supported scheme", new Object[0]);
        }
    }

    public static void dispatcher(UriWraper uri) throws NotSupportedAuthorityException {
        UriDispatcher.dispatcher(uri, new UriCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.i("receive result,but not process it", new Object[0]);
            }

            @Override
            public void onFailed(BaseException e) {
                e.printStackTrace();
            }
        });
    }

    public static boolean checkSupportdScheme(Uri uri) {
        // Only null is rejected; any non-null URI passes, whatever its scheme.
        return uri != null;
    }
}
