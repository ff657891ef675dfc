/*
 * Forwards to StoreValueUtils.isDoubleClick, so the answer comes from there.
 */
package com.torderel.storevalue;

public class ClickUtils {

    /** True for a tap within 250 ms of the last accepted one. */
    public static boolean isDoubleClick() {
        return StoreValueUtils.isDoubleClick();
    }
}
