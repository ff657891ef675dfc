/*
 * Tests a string flag against "1". Null or any other text gives false.
 */
package com.torderel.storevalue;

import android.text.TextUtils;

public class FlagUtils {

    public static boolean isOne(final String flag) {
        return TextUtils.equals(flag, "1");
    }
}
