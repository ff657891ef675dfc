/*
 * Forwards all four arguments to GatheringSigner.sign and returns its signature unchanged; the
 * caller chooses the key and the charset.
 */
package com.torderel.storevalue;

import com.torderel.gathering.GatheringSigner;
import com.torderel.payment.api.RequestConfig;

import java.util.Map;

/**
 * Signs a payment request the way the gateway checks it (see {@link GatheringSigner}).
 */
public class SignUtils {

    public static String sign(RequestConfig config, String charset, String key, Map<String, String> extras) {
        return GatheringSigner.sign(config, charset, key, extras);
    }
}
