/*
 * Converts dp to pixels using the screen density.
 */
package com.torderel.gathering.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels on this screen, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values: 3dp at density 1.5 gives 4.5 + 0.5 =
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
