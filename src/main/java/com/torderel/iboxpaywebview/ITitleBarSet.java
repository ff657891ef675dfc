package com.torderel.iboxpaywebview;

import com.torderel.wallet.kits.core.modules.UriResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ITitleBarSet {

    /**
     * Two ways to set the title bar: separate arguments or one JSON object.
     */
    void titleBarSet(UriResponseCallback callback, String title, boolean showBack, int style, JSONArray menuItems, boolean showClose);

    void titleBarSet(UriResponseCallback callback, JSONObject jsonObject);
}
