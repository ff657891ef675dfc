/*
 * Holds an input's text and a count for binding; hasText treats null and empty text alike as
 * having no text.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

public class InputStateViewModel {
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<Integer> count = new ObservableField<>();

    public InputStateViewModel(String text) {
        this.text.set(text);
    }

    public void setCount(int count) {
        this.count.set(count);
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(text.get());
    }
}
