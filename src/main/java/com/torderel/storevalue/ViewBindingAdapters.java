/*
 * Forwards to this package's BindingAdapters, so the coupon screens and the store value screens
 * load images and place cursors the same way.
 */
package com.torderel.storevalue;

import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding adapters shared with the coupon screens.
 */
public class ViewBindingAdapters {

    public static void setImageUri(SimpleDraweeView view, String url) {
        BindingAdapters.setImageUri(view, url);
    }

    public static void setCursorToEnd(EditText editText, String text) {
        BindingAdapters.setCursorToEnd(editText, text);
    }
}
