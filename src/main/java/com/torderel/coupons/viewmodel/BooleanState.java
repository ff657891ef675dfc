/*
 * Wraps a Boolean in a data-binding observable field that starts as false; setValue updates bound
 * views.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;

public class BooleanState {
    public final ObservableField<Boolean> value = new ObservableField<>();

    public BooleanState() {
        setValue(false);
    }

    public void setValue(boolean newValue) {
        value.set(newValue);
    }
}
