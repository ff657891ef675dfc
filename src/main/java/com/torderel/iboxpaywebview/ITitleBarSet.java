/*
 * Configures a web view's title bar: the title, back and close buttons, style and menu items,
 * either passed one by one or read from one JSON object, and answers through the UriResponse.
 */
package com.torderel.iboxpaywebview;

import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ITitleBarSet {

    void titleBarSet(UriResponse callback, String title, boolean showBack, int style, JSONArray menuItems, boolean showClose);

    void titleBarSet(UriResponse callback, JSONObject jsonObject);
}
