/*
 * Callback through which a handler answers a request, with a JSON result on success or a
 * WalletException on failure.
 */
package com.torderel.wallet.kits.core.modules;

import com.torderel.wallet.kits.core.error.WalletException;

import org.json.JSONObject;

/**
 * The answer a handler gives to the request it received.
 */
public interface UriResponse {

    void onSuccess(JSONObject result);

    void onFailed(WalletException e);
}
