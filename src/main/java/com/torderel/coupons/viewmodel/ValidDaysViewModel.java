/*
 * Wraps a typed number of valid days and checks that it lies between 1 and 1095 inclusive.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

public class ValidDaysViewModel {
    public final ObservableField<String> text = new ObservableField<>();

    public ValidDaysViewModel(String text) {
        this.text.set(text);
    }

    public boolean isWithinRange() {
        // Empty or null text counts as 0 and fails the check; non-numeric text throws
        // NumberFormatException.
        long days = TextUtils.isEmpty(text.get()) ? 0 : Long.parseLong(text.get());
        return days > 0 && days < 1096;
    }
}
