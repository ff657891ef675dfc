package com.torderel.wallet.kits.core.modules;

import android.app.Activity;
import android.net.Uri;

import com.torderel.wallet.kits.core.error.NullUriException;
import com.torderel.wallet.kits.photo.StringUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块内传递请求
 */
public class ModuleRequest {

    private Activity activity;

    private Uri uri;

    /**
     * 创建module的请求
     *
     * @param uri      请求的uri
     * @param activity 当前页面所处的activity
     * @return 创建的请求，uri为空时抛出 {@link NullUriException}
     */
    public static ModuleRequest createRequest(String uri, Activity activity) {
        // Input that StringUtils.isEmpty rejects fails with NullUriException before any parsing
        // happens.
        if (StringUtils.isEmpty(uri)) {
            throw new NullUriException();
        }

        Uri parsed = Uri.parse(uri);

        ModuleRequest request = new ModuleRequest(parsed);
        request.setActivity(activity);

        return request;

    }

    public static ModuleRequest createRequest(String url) {
        // Surrounding whitespace is trimmed before parsing, so url must be non-null here; the
        // request has no Activity until setActivity is called.
        return createRequest(url.trim(), null);
    }


    /**
     * 设置authority
     */
    public static ModuleRequest withAuthority(String authority, ModuleRequest moduleRequest) {
        // Only the authority is replaced, so scheme, path and query survive; the same request
        // object is changed and returned, not copied.
        moduleRequest.uri = moduleRequest.uri.buildUpon()
                .authority(authority)
                .build();
        return moduleRequest;
    }

    private ModuleRequest(Uri uri) {
        this.uri = uri;
    }

    /**
     * 添加query请求参数
     *
     * @param key   键
     * @param value 值
     */
    public void addQueryParam(String key, String value) {
        // Appends rather than replaces, so adding an existing key again keeps both values, and
        // getQueryParam then returns the first one.
        uri = uri.buildUpon()
                .appendQueryParameter(key, value)
                .build();
    }


    /**
     * append json
     *
     * @param json
     */
    void appendJson(JSONObject json) {
        Iterator<String> keys = json.keys();

        // One builder collects every top-level key, so the Uri is rebuilt once; each value is
        // added as its optString text.
        Uri.Builder builder = uri.buildUpon();

        while (keys.hasNext()) {
            String key = keys.next();
            builder.appendQueryParameter(key, json.optString(key));
        }
        uri = builder.build();
    }

    /**
     * 获取query请求参数
     *
     * @param key 键
     * @return 值
     */
    public String getQueryParam(String key) {
        return uri.getQueryParameter(key);
    }

    /**
     * The runtime class of def chooses the parser: Float, Integer and Boolean values are parsed,
     * and anything else, including a null def, returns the raw string cast to T. A missing key
     * returns def, and a number that fails to parse also falls back to def. For example, n=abc
     * with def 5 yields 5, n=12 yields 12, and flag=yes with def true yields false, because
     * parseBoolean accepts only "true".
     */
    public <T> T getTypedQueryParam(String key, T def) {
        String value = uri.getQueryParameter(key);
        if (value != null) {
            T ret = def;
            try {
                Class<?> type = def != null ? def.getClass() : null;
                if (Float.class.equals(type)) {
                    ret = (T) Float.valueOf(Float.parseFloat(value));
                } else if (Integer.class.equals(type)) {
                    ret = (T) Integer.valueOf(Integer.parseInt(value));
                } else if (Boolean.class.equals(type)) {
                    ret = (T) Boolean.valueOf(Boolean.parseBoolean(value));
                } else {
                    ret = (T) value;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return ret;
        }
        return def;
    }

    /**
     * Each name maps to its first decoded value, so repeated keys collapse into one entry.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (String name : getQueryParamNames()) {
            try {
                json.put(name, getQueryParam(name));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Parses the encoded query by hand to keep first-seen order and drop duplicate names. Each
     * segment runs up to the next '&', and the name ends at the first '=' inside that segment, or
     * at the segment end when there is none. For example, a=1&b&a=2 yields [a, b], and an empty
     * segment, as in a&&b, adds an empty name.
     */
    public Set<String> getQueryParamNames() {
        final String query = uri.getEncodedQuery();
        final Set<String> names;
        if (query == null) {
            names = Collections.emptySet();
        } else {
            Set<String> ns = new LinkedHashSet<>();
            int start = 0;
            do {
                int next = query.indexOf('&', start);
                int end = (next == -1) ? query.length() : next;

                // An '=' found past this segment's end belongs to a later parameter. In a=1&b&a=2,
                // the segment b starts at 4 and ends at 5, the next '=' is at 7, so the name is
                // cut at 5.
                int separator = query.indexOf('=', start);
                if (separator > end || separator == -1) {
                    separator = end;
                }

                String name = query.substring(start, separator);
                ns.add(Uri.decode(name));

                // Move start past the '&' to the next parameter.
                start = end + 1;
            } while (start < query.length());
            names = Collections.unmodifiableSet(ns);
        }
        return names;
    }

    public String getHost() {
        return uri.getHost();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Uri getUri() {
        return uri;
    }
}
