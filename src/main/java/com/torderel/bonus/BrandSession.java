/*
 * Keeps one process-wide brand string in an eagerly built singleton; isBrandAdmin stays false
 * until setBrand stores exactly "BrandAdmin".
 */
package com.torderel.bonus;

import android.text.TextUtils;

public class BrandSession {
    private static BrandSession instance = new BrandSession();
    private String brand;

    private BrandSession() {
    }

    public static synchronized BrandSession getInstance() {
        return instance;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isBrandAdmin() {
        return TextUtils.equals("BrandAdmin", brand);
    }
}
