/*
 * Converts cent and yuan amounts as text only, with no parsing or rounding: toYuan cuts the last
 * two characters and toCents appends "00".
 */
package com.torderel.bonus;

import android.text.TextUtils;

public class AmountConverter {
    public static String toYuan(long cents) {
        return toYuan(String.valueOf(cents));
    }

    public static String toYuan(String cents) {
        // Drops the two trailing digits; "0" is returned unchanged
        String yuan = null;
        if (!TextUtils.isEmpty(cents)) {
            // For example "12345" becomes "123"; "50", empty or null input returns null.
            if (cents.length() > 2) {
                yuan = cents.substring(0, cents.length() - 2);
            }
        }
        if (TextUtils.equals("0", cents)) {
            yuan = cents;
        }
        return yuan;
    }

    public static String toCents(String yuan) {
        String cents = "0";
        if (!TextUtils.isEmpty(yuan)) {
            cents = yuan + "00";
        }
        return cents;
    }
}
