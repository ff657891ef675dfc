/*
 * Handles the "getHttp" URI by giving the web page the native networking setup: the API and H5
 * base URLs, a debug flag, the shared request headers and the stored cookies. It builds the reply
 * in one pass and sends it at once.
 */
package com.torderel.saturn.module;

import android.app.Application;

import com.torderel.core.io.CookieManager;
import com.torderel.core.io.HttpClient;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 同步网络请求信息
 */
public class SyncHttpModule extends UriDispatcherHandler {


    public SyncHttpModule(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "getHttp";
    }

    @Override
    public void onReceiveUri(ModuleRequest requestInfo, UriResponse responseCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ip", HttpClient.API_URL);
        map.put("h5Ip", HttpClient.H5_URL);
        // Always false here, whatever the build.
        map.put("debug", false);

        Map<String, String> commonHeaderMap = HttpClient.getInstance().getHeaderMap();
        // The headers are sent as a JSON string inside the reply, not as a nested object; for
        // example, a header k:v becomes "header":"{\"k\":\"v\"}". The key is left out when the map
        // is null.
        if (commonHeaderMap != null) {
            JSONObject obj = new JSONObject(commonHeaderMap);
            map.put("header", obj.toString());
        }

        JSONArray cookies = CookieManager.getInstance().getCookie();
        if (cookies != null) {
            // Unlike the headers, the cookies go in as a JSONArray, so they appear as a real array
            // in the reply; the key is left out when there are none.
            map.put("cookie", cookies);
        }
        responseCallback.onSuccess(new JSONObject(map));
    }

    @Override
    public void onResponsed() {

    }
}
