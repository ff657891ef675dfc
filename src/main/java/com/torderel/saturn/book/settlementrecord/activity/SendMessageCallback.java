/*
 * Adapts a DatePickerDialog text callback so the chosen value goes, with the view captured at
 * creation, to CheckSheetSendActivity.applyDate. The constructor is private, so instances come
 * only from the static create factory.
 */
package com.torderel.saturn.book.settlementrecord.activity;

import android.view.View;

import com.torderel.core.widget.DatePickerDialog;


final class SendMessageCallback implements DatePickerDialog.TextValueCallback {
    private final CheckSheetSendActivity activity;
    private final View view;

    private SendMessageCallback(CheckSheetSendActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public static DatePickerDialog.TextValueCallback create(CheckSheetSendActivity activity, View view) {
        return new SendMessageCallback(activity, view);
    }
    @Override
    public void onValueSet(String message) {
        activity.applyDate(view, message);
    }
}
