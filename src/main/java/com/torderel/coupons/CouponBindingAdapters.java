/*
 * Holds a data binding adapter that lets layouts set a view's background from a colour string.
 */
package com.torderel.coupons;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

/**
 * Binding adapters of the coupon screens.
 */
public class CouponBindingAdapters {

    /**
     * Paints the view in the coupon's colour, given as "#rrggbb". An empty colour leaves the
     * background as it is.
     */
    @BindingAdapter("backgroundColor")
    public static void setBackgroundColorFromString(View view, String color) {
        // Null or empty text returns early; any other text goes to Color.parseColor, which throws
        // on text it cannot parse.
        if (!TextUtils.isEmpty(color)) {
            view.setBackgroundColor(Color.parseColor(color));
        }
    }
}
