/*
 * Receives each page-to-Java call from JavascriptBridge as a function name plus parsed JSON
 * arguments.
 */
package com.torderel.wallet.kits.webview;

import org.json.JSONObject;

public interface JsFunctionDispatcher {
    void dispatch(String functionName, JSONObject args);
}
