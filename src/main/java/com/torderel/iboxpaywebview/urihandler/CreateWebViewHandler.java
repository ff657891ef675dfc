/*
 * Opens a new TorderelWebViewActivity for "_createWebView" requests. The handler decodes the "url"
 * parameter, decides whether the page shows a header, and logs the URL. It hands rsResult to
 * TorderelWebViewActivity as the pending callback before starting it, so the new page owns the
 * reply. Session cookies are cleared once, when the handler is constructed.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.torderel.iboxpaywebview.TorderelWebViewActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.photo.StringUtils;

import logging.core.api.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CreateWebViewHandler extends UriDispatcherHandler {

    public CreateWebViewHandler(Application application) {
        super(application);
        TorderelWebViewActivity.clearSessionCookies(application);
    }

    @Override
    protected String initModuleName() {
        return "_createWebView";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        String url = getNotNullParameter(request, "url");
        try {
            url = URLDecoder.decode(url,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(url)) {
            throw new WalletException(WalletException.ErrorType.UNEXPECTED, "wallet-00", "url is null");
        }

        String title = request.getQueryParam("title");

        //优先获取请求参数里的值，如果没有则使用url中的值
        int needHeader;
        String headerQuery = request.getQueryParam("webviewHead");
        if (StringUtils.isEmpty(headerQuery)) {
            // With no webviewHead parameter, only "_webviewHead_=0" inside the url hides the
            // header. Any other value, or no such query key, gives 1.
            needHeader = TextUtils.equals("0", Uri.parse(url).getQueryParameter("_webviewHead_")) ? 0 : 1;
        } else {
            needHeader = request.getTypedQueryParam("webviewHead", 1);
        }

        Logger.log("url=" + url);

        if (request.getActivity() != null) {
            // The callback is stored before start is called, so it is already set when the
            // activity is launched.
            TorderelWebViewActivity.setPendingCallback(rsResult);
            TorderelWebViewActivity.start(request.getActivity(), url, title, 1 == needHeader);
        } else {
            rsResult.onFailed(new WalletException(WalletException.ErrorType.BUSINESS, "", "call source is null,please call UriWraper.from(String,Activity)"));
        }
    }

    @Override
    public void onResponsed() {
    }
}
