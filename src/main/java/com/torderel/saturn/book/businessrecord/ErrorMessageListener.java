/*
 * Adapts a DatePickerDialog text callback so that each message it delivers is shown as an error on
 * the given view through BizBillQueryActivity.showError.
 */
package com.torderel.saturn.book.businessrecord;

import android.view.View;

import com.torderel.core.widget.DatePickerDialog;

final class ErrorMessageListener implements DatePickerDialog.TextValueCallback {

    private final View view;

    private ErrorMessageListener(View view) {
        this.view = view;
    }

    public static DatePickerDialog.TextValueCallback create(View view) {
        return new ErrorMessageListener(view);
    }

    @Override
    public void onTextValue(String errorMessage) {
        BizBillQueryActivity.showError(view, errorMessage);
    }
}
