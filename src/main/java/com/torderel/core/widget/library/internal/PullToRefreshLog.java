/*
 * Writes a warning to the Android log, under the PullToRefresh tag, naming a deprecated attribute
 * and the one to use instead.
 */
package com.torderel.core.widget.library.internal;

import android.util.Log;

public class PullToRefreshLog {

    public static void logDeprecatedAttr(String deprecatedAttr, String replacement) {
        Log.w("PullToRefresh", "You're using the deprecated " + deprecatedAttr + " attr, please switch over to " + replacement);
    }

}
