/*
 * Adapts a DatePickerDialog text callback so that each message it delivers is shown as a warning
 * on the given view through BizBillQueryActivity.showWarning.
 */
package com.torderel.saturn.book.businessrecord;

import android.view.View;

import com.torderel.core.widget.DatePickerDialog;

final class WarningMessageListener implements DatePickerDialog.TextValueCallback {

    private final View view;

    private WarningMessageListener(View view) {
        this.view = view;
    }

    public static DatePickerDialog.TextValueCallback create(View view) {
        return new WarningMessageListener(view);
    }

    @Override
    public void onTextValue(String errorMessage) {
        BizBillQueryActivity.showWarning(view, errorMessage);
    }
}
