/*
 * Reports the result of a local business call: onSuccess gets a JSON result, onFailed a
 * BaseException. It extends Serializable, so implementations must be serializable too.
 */
package com.torderel.wallet.kits.core.modules;

import com.torderel.wallet.kits.core.exception.BaseException;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 本地业务调用返回回调
 */
public interface UriCallback extends Serializable {

    void onSuccess(JSONObject result);

    void onFailed(BaseException e);
}
