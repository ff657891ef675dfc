/*
 * Handles "getHttp" by reporting the app's HTTP setup to the caller in one JSON success: the API
 * and H5 base URLs from HttpClient, the debug flag from Consts, the current request headers and
 * the CookieManager cookies. The reply is synchronous, with no network call.
 */
package com.torderel.saturn.urihandler;

import android.app.Application;

import com.torderel.core.component.Consts;
import com.torderel.core.io.CookieManager;
import com.torderel.core.io.HttpClient;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponseCallback;
import com.torderel.wallet.kits.core.modules.UriWraper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SynchronizeHttpHandler extends UriDispatcherHandler {

    public SynchronizeHttpHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "getHttp";
    }


    @Override
    public void onReceiveUri(UriWraper uriWraper, UriResponseCallback uriResponseCallback) {
        // Keys whose source is null are left out of the map, so the caller must treat "header" and
        // "cookie" as optional.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("ip", HttpClient.API_URL);
        maps.put("h5Ip", HttpClient.H5_URL);
        maps.put("debug", Consts.DEBUG);
        Map<String, String> headerMap = HttpClient.getInstance().getHeaderMap();
        if (headerMap != null) {
            // Headers are sent as a JSON-encoded string inside the reply, not as a nested object,
            // so the receiver has to parse that value again.
            maps.put("header", new JSONObject(headerMap).toString());
        }
        CookieManager instance = CookieManager.getInstance();
        JSONArray cookies =instance.getCookie();
        if (cookies != null) {
            // Cookies are put in as a JSONArray, so unlike the headers they appear as a nested
            // array.
            maps.put("cookie", cookies);
        }
        uriResponseCallback.onSuccess(new JSONObject(maps));
    }

    @Override
    public void onResponsed() {
    }
}
