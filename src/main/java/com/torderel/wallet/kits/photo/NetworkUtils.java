/*
 * Reads the active network from the connectivity service to tell whether the device is connected
 * and to name the connection type.
 */
package com.torderel.wallet.kits.photo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online, and on what kind of network.
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing default network both give null, which both callers treat
        // as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" (with its subtype name when known) or "NONE". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        String subtype = info.getSubtypeName();
        // A mobile connection with subtype LTE gives "MOBILE_LTE". Without a subtype only the type
        // name remains, and other non-WiFi types come back under their own type name.
        return subtype == null || subtype.isEmpty() ? info.getTypeName() : info.getTypeName() + "_" + subtype;
    }
}
