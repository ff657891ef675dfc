package com.torderel.payment.http;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.json.JSONArray;

/**
 * cookie管理
 */
public class PaymentCookieManager implements CookieJar {
    /**
     * Keyed by url.host(). Each value is the cookie list for that key and is replaced as a whole on
     * every save.
     */
    private final HashMap<String, List<Cookie>> mCookieStore = new HashMap<>();
    private static volatile PaymentCookieManager sInstance;

    private PaymentCookieManager() {
    }

    /**
     * Double-checked lazy singleton. The volatile field makes the built instance visible to other
     * threads.
     */
    public static PaymentCookieManager getInstance() {
        if (sInstance == null) {
            synchronized (PaymentCookieManager.class) {
                if (sInstance == null) {
                    sInstance = new PaymentCookieManager();
                }
            }
        }

        return sInstance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        List<Cookie> cookies = mCookieStore.get(url.host());
        // Responses whose url.encodedPath() equals this value leave the store unchanged.
        if (!TextUtils.equals(url.encodedPath(), "/gooda-push-collect/gooda/v1/push.collect.json")) {
            if (cookies == null) {
                cookies = new CopyOnWriteArrayList<>();
            }
            // 同名cookie以新的为准
            for (Cookie newCookie : list) {
                // For each new cookie, the last stored cookie with the same name() is dropped. For
                // example, stored [A, B] plus new [B'] gives [A, B'].
                Cookie oldCookie = null;
                for (Cookie c : cookies) {
                    if (TextUtils.equals(c.name(), newCookie.name())) {
                        oldCookie = c;
                    }
                }
                if (oldCookie != null) {
                    cookies.remove(oldCookie);
                }
            }
            cookies.addAll(list);
            mCookieStore.put(url.host(), cookies);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = mCookieStore.get(url.host());
        // Returns the stored list itself, or a new empty list when nothing is stored for the key.
        return cookies == null ? new ArrayList<Cookie>() : cookies;
    }

    public synchronized JSONArray getCookie() {

        JSONArray list = new JSONArray();
        try {
            URL url = new URL(PaymentHttpTask.API_URL);
            // The lookup uses the host of API_URL, so it only finds cookies saved under a key
            // equal to that host. A malformed API_URL yields an empty array.
            List<Cookie> cookies = mCookieStore.get(url.getHost());
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    // Each entry is the cookie's toString() form.
                    list.put(cookie.toString());
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return list;
    }
}
