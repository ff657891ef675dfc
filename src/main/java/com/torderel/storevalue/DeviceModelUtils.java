/*
 * Checks whether Build.MODEL exactly equals one of three listed model names; the result picks the
 * app code sent with recharge and trade requests.
 */
package com.torderel.storevalue;

import android.os.Build;
import android.text.TextUtils;

public class DeviceModelUtils {
    private static final String[] SUPPORTED_MODELS = {"S300", "S302", "S302C"};

    public static boolean isSupportedDevice() {
        boolean supported = false;
        for (String model : SUPPORTED_MODELS) {
            if (TextUtils.equals(Build.MODEL, model)) {
                supported = true;
            }
        }
        return supported;
    }
}
