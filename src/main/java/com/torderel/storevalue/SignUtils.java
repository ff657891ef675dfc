package com.torderel.storevalue;

import android.text.TextUtils;

import com.torderel.payment.api.RequestConfig;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a payment request: the non-empty request fields and extras, sorted by name, joined as
 * "k=v&k=v", then "&key=" + the sign key, MD5 as lower-case hex.
 */
public class SignUtils {

    public static String sign(RequestConfig config, String charset, String key, Map<String, String> extras) {
        Map<String, String> params = new TreeMap<>();
        params.put("appCode", config.appCode);
        params.put("partnerId", config.partnerId);
        params.put("iboxMchtNo", config.iboxMchtNo);
        params.put("partnerUserId", config.partnerUserId);
        params.put("orderNo", config.orderNo);
        params.put("outTradeNo", config.outTradeNo);
        params.put("transAmount", config.transAmount);
        params.put("orderTime", config.orderTime);
        params.put("cutOffTime", config.cutOffTime);
        params.put("resv", config.resv);
        if (extras != null) {
            params.putAll(extras);
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        builder.append("key=").append(key);
        return md5(builder.toString(), TextUtils.isEmpty(charset) ? "UTF-8" : charset);
    }

    private static String md5(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
