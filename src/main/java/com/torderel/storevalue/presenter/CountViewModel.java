/*
 * Holds one bindable integer count and sets it to 0 in the constructor.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

public class CountViewModel {
    public final ObservableField<Integer> count = new ObservableField<>();

    public CountViewModel() {
        setCount(0);
    }

    public void setCount(int count) {
        this.count.set(count);
    }

}
