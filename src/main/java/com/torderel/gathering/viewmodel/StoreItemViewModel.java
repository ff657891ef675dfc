/*
 * Holds the name and selected state of one store row as observable fields for data binding; bind
 * copies both from a StoreResponse.Store so the row reflects that store.
 */
package com.torderel.gathering.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import com.torderel.gathering.io.model.StoreResponse;

public class StoreItemViewModel {
    public final ObservableField<String> storeName = new ObservableField<>();
    public final ObservableField<Boolean> isSelected = new ObservableField<>();

    public void setStoreName(String storeName) {
        this.storeName.set(storeName);
    }

    public void setSelected(boolean isSelected) {
        this.isSelected.set(isSelected);
    }

    public void onClick(View v) {}

    public void bind(final StoreResponse.Store store) {
        setStoreName(store.storeName);
        setSelected(store.isSelect);
    }

}
