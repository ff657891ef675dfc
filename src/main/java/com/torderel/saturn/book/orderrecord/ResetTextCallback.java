/*
 * Adapts a DatePickerDialog text callback to OrderSearchConditionFragment.resetSearchText, passing
 * the view captured at creation and the text the dialog delivers.
 */
package com.torderel.saturn.book.orderrecord;

import android.view.View;

import com.torderel.core.widget.DatePickerDialog;

final class ResetTextCallback implements DatePickerDialog.TextValueCallback {
    private final View view;

    private ResetTextCallback(View view) {
        this.view = view;
    }

    public static DatePickerDialog.TextValueCallback create(View view) {
        return new ResetTextCallback(view);
    }

    @Override
    public void onValue(String text) {
        OrderSearchConditionFragment.resetSearchText(view, text);
    }
}
