package com.torderel.saturn.home.adapter.holder;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;

import com.torderel.saturn.R;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.WebViewModuleHandler;
import com.torderel.wallet.kits.webview.TordeRelWebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import logging.core.api.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * webview viewholder.
 */

public class WebViewHolder extends RecyclerView.ViewHolder implements ModuleCallback {

    /**
     * Stays null if setup fails before the lookup or the layout lacks the view; loadUrl checks for
     * that before every load.
     */
    private TordeRelWebView webView;

    public WebViewHolder(View view) {
        super(view);

        initWebView();
    }

    private synchronized void initWebView() {
        // Any failure during setup is only printed, so the holder is still created, possibly
        // without its handler attached or its cookie request sent.
        try {
            webView = (TordeRelWebView) itemView.findViewById(R.id.webview_index);

            // The view's context is cast straight to Activity, so any other context throws here
            // and ends setup.
            WebViewModuleHandler handler = WebViewModuleHandler.create((Activity) webView.getContext());

            handler.attachView(webView);

            ModuleRequest request = ModuleRequest.createRequest("wallet://getHttp");

            ModuleRouter.dispatch(request, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bind(List<HomeItem> items) {
        // Every item loads into the same web view, so each load replaces the one before it.
        for (HomeItem i : items) {
            loadUrl(i.getUri());
        }
    }

    private void loadUrl(String url) {
        Logger.d("url = " + url);
        try {
            // anything that is not a valid URL is loaded as HTML content
            new URL(url);
            if (webView != null) {
                webView.loadUrl(url);
            } else {
                Logger.d("mMainWebView is null");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (webView != null) {
                // For example, a value like "<b>promo</b>" has no scheme, so new URL throws and
                // this branch renders it as markup.
                webView.loadData(url, "text/html; charset=UTF-8", null);
            } else {
                Logger.d("mMainWebView is null!");
            }
        }
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Cookies arrive as a JSON array of strings; a response without that array changes
        // nothing.
        JSONArray array = jsonObject.optJSONArray("cookie");
        if (array != null) {
            String values[] = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                values[i] = array.optString(i);
            }

            // Each cookie string is set against the value read from ip, one setCookie call per
            // string.
            String ip = jsonObject.optString("ip");
            CookieManager cookieManager = CookieManager.getInstance();
            for (String value : values) {
                cookieManager.setCookie(ip, value);
            }
            // flush writes the cookies out immediately and exists only from Lollipop on, hence the
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            }
        }
    }

    @Override
    public void onFailed(WalletException e) {

    }
}
