/*
 * Callback for closing a web view, given the JSON payload that came with the request.
 */
package com.torderel.iboxpaywebview;

import org.json.JSONObject;

public interface ICloseWebViewAble {
    void onCloseWebView(JSONObject jsonObject);
}
