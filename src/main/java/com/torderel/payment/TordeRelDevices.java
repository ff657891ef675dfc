/*
 * Decides whether the device is one of the maker's terminals by comparing Build.MODEL with a fixed
 * list of model names. The match is exact and case-sensitive.
 */
package com.torderel.payment;

import android.os.Build;
import android.text.TextUtils;

/**
 * Tells the maker's own POS terminals apart from ordinary phones. Only they carry the card reader,
 * cash box and member card SDK, so only they show those payment options.
 */
public class TordeRelDevices {
    private static final String[] DEVICE_MODELS = {"S300", "S302", "S302C"};

    public static boolean isTordeRelDevice() {
        for (String model : DEVICE_MODELS) {
            // TextUtils.equals accepts null, so a null Build.MODEL simply matches nothing and the
            // method returns false.
            if (TextUtils.equals(Build.MODEL, model)) {
                return true;
            }
        }
        return false;
    }
}
