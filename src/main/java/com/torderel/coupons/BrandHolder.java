/*
 * Keeps one process-wide brand string set by setBrand; isBrandAdmin is true only when it equals
 * "BrandAdmin", so it stays false while unset.
 */
package com.torderel.coupons;

import android.text.TextUtils;

public class BrandHolder {

    private static BrandHolder INSTANCE = new BrandHolder();
    private String brand;

    private BrandHolder() {
    }

    public static synchronized BrandHolder getInstance() {
        return INSTANCE;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isBrandAdmin() {
        return TextUtils.equals("BrandAdmin", brand);
    }

}
