/*
 * Reads and writes keys in one private SharedPreferences file named "torderel_preferences". Each
 * method does nothing, or returns false, when the context is null.
 */
package com.torderel.core.widget;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

    public static SharedPreferences getPreferences(Context context) {
        return context != null ? context.getSharedPreferences("torderel_preferences", Context.MODE_PRIVATE) : null;
    }

    /**
     * A null context gives false, not defValue. defValue is unboxed, so it must not be null.
     */
    public static boolean getBoolean(Context context, String key, Boolean defValue) {
        SharedPreferences sp = getPreferences(context);
        if (sp != null) {
            return sp.getBoolean(key, defValue);
        }
        return false;
    }

    public static void putBoolean(Context context, String key, Boolean val) {
        SharedPreferences sp = getPreferences(context);
        if (sp != null) {
            // The write is saved asynchronously by apply. val is unboxed, so it must not be null.
            sp.edit().putBoolean(key, val).apply();
        }
    }

    public static void putInt(Context context, String key, int val) {
        SharedPreferences sp = getPreferences(context);
        if (sp != null) {
            sp.edit().putInt(key, val).apply();
        }
    }

    public static void putString(Context context, String key, String val) {
        SharedPreferences sp = getPreferences(context);
        if (sp != null) {
            sp.edit().putString(key, val).apply();
        }
    }
}
