package com.torderel.iboxpaywebview;

import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * In TorderelWebViewActivity each call replaces the earlier menu entries and menu callback.
 */
public interface WebViewConfigListener {
    /**
     * 配置页面信息
     */
    void configure(UriResponse response,JSONObject params);

    /**
     * 配置页面信息
     */
    void configureMenu(UriResponse response,String title,boolean backEnable,int backId,JSONArray menu,boolean hideTitleBar);
}
