/*
 * Keeps response cookies in memory for the life of the process and hands them back to later
 * requests for the same host. OkHttp calls saveFromResponse after each response and loadForRequest
 * before each request, and getCookie exports the API host's cookies as JSON strings. The three
 * methods synchronize on the one instance, so the map is never read and written at the same time.
 */
package com.torderel.core.io;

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
 * Process-wide cookie jar shared by every client HttpClient builds; cookies are grouped under the
 * key from url.host(), and loadForRequest reads the same key.
 */
public class CookieManager implements CookieJar {
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile CookieManager sInstance;

    /**
     * The lists are CopyOnWriteArrayList, so a list already handed to OkHttp can be iterated while
     * a later response replaces cookies in it.
     */
    private final HashMap<String, List<Cookie>> mCookieStore = new HashMap<>();

    private CookieManager() {
    }

    public static CookieManager getInstance() {
        if(sInstance == null) {
            synchronized (CookieManager.class) {
                if(sInstance == null) {
                    sInstance = new CookieManager();
                }
            }
        }

        return sInstance;
    }


    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> cookiez = mCookieStore.get(url.host());

        // Responses from this one push-collection path never change the stored cookies, whatever
        // the host.
        if (!TextUtils.equals(url.encodedPath(), "/app-push-collect/app/v1/push.collect.json")) {
            if (cookiez == null) {
                cookiez = new CopyOnWriteArrayList<>();
            }

            // 移除与新cookie同名的旧cookie
            for (Cookie newCookie : cookies) {
                Cookie cookie = null;
                // The inner loop keeps the last same-named match. For example, stored [a=1, b=2]
                // and new [a=3] removes a=1, and addAll then gives [b=2, a=3].
                for (Cookie c : cookiez) {
                    if (TextUtils.equals(c.name(), newCookie.name())) {
                        cookie = c;
                    }
                }

                if (cookie != null) {
                    cookiez.remove(cookie);
                }
            }
            cookiez.addAll(cookies);

            // Storing the list back matters the first time, when it was just created above; later
            // calls put the same list again.
            mCookieStore.put(url.host(), cookiez);
        }

    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = mCookieStore.get(url.host());
        // A host with no saved cookies gets a fresh empty list, so OkHttp sends no Cookie header.
        return cookies != null ? cookies : new ArrayList<>();
    }

    public synchronized JSONArray getCookie() {
        JSONArray result = new JSONArray();
        try {
            // API_URL is read at call time, so a changed base URL selects a different host's
            // cookies. A malformed URL only logs and returns an empty array.
            URL url = new URL(HttpClient.API_URL);
            List<Cookie> cookieList = mCookieStore.get(url.getHost());

            if (cookieList != null) {
                for (Cookie cookie : cookieList) {
                    result.put(cookie.toString());
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return result;
    }
}
