/*
 * Computes the request signature for the gathering payment call. sign builds the text to hash from
 * a RequestConfig and the extras, and md5 turns it into hex.
 */
package com.torderel.gathering;

import android.text.TextUtils;

import com.torderel.payment.api.RequestConfig;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a payment request (signType "MD5"): the trade fields of the config and the extra fields,
 * with empty values left out, sorted by name and joined as "a=1&b=2", then "&key=" and the
 * partner's key are appended and the MD5 of that text is the sign, in lower-case hex. An extra
 * field overrides a config field of the same name.
 */
public class GatheringSigner {

    public static String sign(RequestConfig config, String charset, String key, Map<String, String> extras) {
        // TreeMap orders keys by case-sensitive String order, so the text runs appCode,
        // cutOffTime, iboxMchtNo, orderNo, orderTime, outTradeNo, partnerId, partnerUserId, resv,
        // transAmount, with extras merged into that order.
        Map<String, String> fields = new TreeMap<>();
        fields.put("appCode", config.appCode);
        fields.put("partnerId", config.partnerId);
        fields.put("iboxMchtNo", config.iboxMchtNo);
        fields.put("partnerUserId", config.partnerUserId);
        fields.put("orderNo", config.orderNo);
        fields.put("outTradeNo", config.outTradeNo);
        fields.put("transAmount", config.transAmount);
        fields.put("orderTime", config.orderTime);
        fields.put("cutOffTime", config.cutOffTime);
        fields.put("resv", config.resv);
        // A null extras map is skipped. An extra whose value is null or empty still replaces the
        // config value and is then dropped below, which removes that field from the text.
        if (extras != null) {
            fields.putAll(extras);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // A null or empty value drops both the name and its '='.
            if (TextUtils.isEmpty(field.getValue())) {
                continue;
            }
            // The '&' goes before every kept field but the first, so {appCode=A, orderNo=7} gives
            // "appCode=A&orderNo=7".
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(field.getKey()).append('=').append(field.getValue());
        }
        // Appended even when every field was empty, which gives "&key=K" with a leading '&'; a
        // null key appends the text "null".
        text.append("&key=").append(key);
        // A null or empty charset falls back to UTF-8.
        return md5(text.toString(), TextUtils.isEmpty(charset) ? "UTF-8" : charset);
    }

    private static String md5(String text, String charset) {
        try {
            // getBytes throws UnsupportedEncodingException for an unknown charset name; both
            // checked exceptions are rethrown below as IllegalStateException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0..255, so -1 prints as "ff", and %02x pads 10
                // to "0a"; the 16-byte digest always gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
