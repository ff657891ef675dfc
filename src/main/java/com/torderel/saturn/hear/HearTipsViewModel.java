/*
 * Observable flag for the tips area, true by default; HearActivity sets it from whether the
 * message it got was null.
 */
package com.torderel.saturn.hear;

import android.databinding.ObservableField;

public class HearTipsViewModel {

    public final ObservableField<Boolean> tipsVisible = new ObservableField<>(true);

    public void setTipsVisible(boolean visible) {
        tipsVisible.set(visible);
    }

}
