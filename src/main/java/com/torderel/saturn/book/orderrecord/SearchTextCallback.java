/*
 * Adapts a DatePickerDialog text callback to OrderSearchConditionFragment.updateSearchText,
 * passing the view captured at creation and the text the dialog delivers.
 */
package com.torderel.saturn.book.orderrecord;

import android.view.View;

import com.torderel.core.widget.DatePickerDialog;

final class SearchTextCallback implements DatePickerDialog.TextValueCallback {
    private final View view;

    private SearchTextCallback(View view) {
        this.view = view;
    }

    public static DatePickerDialog.TextValueCallback create(View view) {
        return new SearchTextCallback(view);
    }

    @Override
    public void onValue(String text) {
        OrderSearchConditionFragment.updateSearchText(view, text);
    }
}
