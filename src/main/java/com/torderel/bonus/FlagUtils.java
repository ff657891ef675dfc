/*
 * Treats only the exact string "1" as true; null gives false.
 */
package com.torderel.bonus;

import android.text.TextUtils;

public class FlagUtils {
    public static boolean isOne(String value) {
        return TextUtils.equals("1", value);
    }
}
