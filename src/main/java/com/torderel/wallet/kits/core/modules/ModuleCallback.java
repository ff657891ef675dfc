/*
 * Receives the outcome of a module dispatch: a JSON result on success, or a WalletException on
 * failure.
 */
package com.torderel.wallet.kits.core.modules;

import java.io.Serializable;

import com.torderel.wallet.kits.core.error.WalletException;

import org.json.JSONObject;

public interface ModuleCallback extends Serializable {

    void onSuccess(JSONObject result);

    void onFailed(WalletException e);

}
