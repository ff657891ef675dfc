/*
 * Passes a bound string straight to HorizontalItemView.setMessageText, with no formatting or null
 * check here.
 */
package com.torderel.saturn.book.orderrecord.viewmodel;

import com.torderel.saturn.book.view.HorizontalItemView;

/**
 * Setters the bindings call for attributes of the book's own views.
 */
public class BindingAdapters {

    public static void setHorizontalItemValue(HorizontalItemView view, String value) {
        view.setMessageText(value);
    }
}
