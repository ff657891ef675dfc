/*
 * Static lookups of package and phone facts. The two version getters share getPackageInfo and turn
 * a missing package into "". getIMEI checks the permission before asking TelephonyManager, and
 * checkString tests text for real content. None of these methods throws on the failures it
 * handles.
 */
package com.torderel.saturn.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * App and device facts: version code and name of the running app, the device IMEI.
 */
public class Util {

    private Util() {
    }

    /**
     * The running app's versionCode as a string ("" when the package cannot be read); the guide
     * stores it and the splash compares it.
     */
    public static String getAPPVersionCodeFromAPP(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is an int; for example, 42 becomes "42".
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    /**
     * The device id, or "" without READ_PHONE_STATE or when the platform refuses it.
     */
    public static String getIMEI(Context context) {
        // Checked first so the call below is never made without the permission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager != null ? telephonyManager.getDeviceId() : null;
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * True for a string with text that is not the literal "null".
     */
    public static boolean checkString(String value) {
        // trim affects only the "null" test; for example, " NULL " gives false but "   " gives
        // true, since isEmpty sees three spaces.
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value.trim());
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 ask only for the basic package info; NameNotFoundException is the one
            // failure turned into null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
