/*
 * Wraps an Integer in a data-binding observable field that starts at 0; setValue updates bound
 * views.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;

public class IntState {
    public final ObservableField<Integer> value = new ObservableField<>();

    public IntState() {
        setValue(0);
    }

    public void setValue(int newValue) {
        value.set(newValue);
    }
}
