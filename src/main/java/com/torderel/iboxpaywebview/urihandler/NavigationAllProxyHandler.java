/*
 * Handles "Nav.setAll" by reading the whole navigation setup from the request at once and passing
 * it to a WebViewConfigListener activity's configureMenu, along with rsResult. It inherits
 * NavigationSetHandler's empty onResponsed and replaces only the module name and onReceiveUri.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

import com.torderel.iboxpaywebview.WebViewConfigListener;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriResponse;

import logging.core.api.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationAllProxyHandler extends NavigationSetHandler {

    public NavigationAllProxyHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "Nav.setAll";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        checkContext(request);

        if (request.getActivity() instanceof WebViewConfigListener) {
            JSONObject params = request.toJson();
            // Each key has a default when absent: empty title, back enabled, backID -1, and reset
            // false.
            String title = "";
            if (params.has("title")) {
                title = params.optString("title");
            }
            boolean backEnable = true;
            if (params.has("backEnable")) {
                backEnable = params.optBoolean("backEnable", true);
            }
            int backID = -1;
            if (params.has("backID")) {
                backID = params.optInt("backID", -1);
            }
            JSONArray menuArray = null;
            try {
                // A missing "menu" gives optString's empty string, which fails to parse. menuArray
                // then stays null, so configureMenu receives null rather than an empty array.
                menuArray = new JSONArray(params.optString("menu"));
            } catch (JSONException e) {
                Logger.log("no menu setting");
            }

            boolean reset = params.optBoolean("reset", false);

            ((WebViewConfigListener) request.getActivity()).configureMenu(rsResult, title, backEnable, backID, menuArray, reset);
        }
    }
}
