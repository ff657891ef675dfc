package com.torderel.iboxpaywebview;

import org.json.JSONObject;

/**
 * TorderelWebViewActivity forwards this result to its finish callback and then closes.
 */
public interface ResultCallback {
	void onResult(JSONObject jsonObject);
}
