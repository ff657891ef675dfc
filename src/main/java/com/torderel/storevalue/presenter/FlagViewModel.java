/*
 * Holds one bindable boolean that starts as false rather than null.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

public class FlagViewModel {
    public FlagViewModel() {
        setFlag(false);
    }

    public final ObservableField<Boolean> flag = new ObservableField<>();

    public void setFlag(boolean flag) {
        this.flag.set(flag);
    }
}
