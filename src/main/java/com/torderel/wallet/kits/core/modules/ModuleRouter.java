package com.torderel.wallet.kits.core.modules;

import android.net.Uri;

import logging.core.api.Logger;

import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.error.WalletException.ErrorType;

import org.json.JSONObject;

/**
 * module request的路由分发
 */
public class ModuleRouter {

    /**
     * 路由
     *
     * @param request  {@link ModuleRequest}
     * @param callback {@link ModuleCallback}
     * @throws ModuleException
     */
    public static void dispatch(ModuleRequest request, ModuleCallback callback) throws ModuleException {
        if (isValidUri(request.getUri())) {
            Uri uri = request.getUri();
            if (null != uri) {
                String scheme = uri.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    //打开网页的scheme
                    request = ModuleRequest.createRequest("torderel://createWebView", request.getActivity());
                    request.addQueryParam("url", uri.toString());
                }

                ModuleHandlerStore.dispatch2Module(request, callback);
            } else {
                throw new WalletException(ErrorType.UNEXPECTED, "0", "uri content is null");
            }
        } else {
            Logger.warn("not supported scheme");
        }
    }


    /**
     * 忽略返回结果
     *
     * @param request
     * @throws ModuleException
     */
    public static void dispatchIgnoringResult(ModuleRequest request) throws ModuleException {
        dispatch(request, new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.info("receive result,but not process it");
            }

            @Override
            public void onFailed(WalletException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 判断是否合法的uri
     *
     * @param uri uri
     * @return true:合法, false:不合法
     */
    public static boolean isValidUri(Uri uri) {

        // Only null is rejected; any scheme passes, so unknown schemes reach dispatch2Module
        // unchanged.
        return null != uri;
    }

}
