/*
 * Holds the chosen store's name and number in observable fields for data binding. On confirmation
 * it returns both to the calling activity.
 */
package com.torderel.saturn.book.orderrecord.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

public class StoreSelectViewModel {

    public ObservableField<CharSequence> storeNameField;
    public ObservableField<CharSequence> storeNoField;

    public StoreSelectViewModel(){
        storeNameField=new ObservableField<>();
        storeNoField=new ObservableField<>();
    }

    public void setStoreName(String storeName){
        storeNameField.set(storeName);
    }

    public void setStoreNo(String storeNo){
        storeNoField.set(storeNo);
    }


    /**
     * Sends storeName and storeNo as extras with result code 1, then finishes. The clicked view's
     * context must be an Activity for the casts.
     */
    public void confirmSelection(View view) {
        Intent data = new Intent();
        data.putExtra("storeName",storeNameField.get());
        data.putExtra("storeNo",storeNoField.get());
        ((Activity) view.getContext()).setResult(1,data);
        ((Activity)view.getContext()).finish();
    }
}
