package com.torderel.storevalue;

import android.text.TextUtils;

import com.torderel.payment.api.RequestConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Signs a payment request: the non-empty request fields and extras, sorted by name, joined as
 * "k=v&k=v", then "&key=" + the sign key, MD5 in upper case.
 */
public class SignUtils {

    public static String sign(RequestConfig config, Set<String> excludes, String key, Map<String, String> extras) {
        Map<String, String> params = new TreeMap<>();
        params.put("appCode", config.appCode);
        params.put("partnerId", config.partnerId);
        params.put("iboxMchtNo", config.iboxMchtNo);
        params.put("partnerUserId", config.partnerUserId);
        params.put("transactionId", config.transactionId);
        params.put("orderNo", config.orderNo);
        params.put("outTradeNo", config.outTradeNo);
        params.put("transAmount", config.transAmount);
        params.put("orderTime", config.orderTime);
        params.put("cutOffTime", config.cutOffTime);
        params.put("resv", config.resv);
        params.put("callbackUrl", config.callbackUrl);
        params.put("signType", config.signType);
        if (extras != null) {
            params.putAll(extras);
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue()) || "sign".equals(entry.getKey())
                    || (excludes != null && excludes.contains(entry.getKey()))) {
                continue;
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(key);
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
