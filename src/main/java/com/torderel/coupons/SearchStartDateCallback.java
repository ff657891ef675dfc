/*
 * Passes each value its picker reports to RecordSearchActivity.onStartPicked; the activity
 * registers it on the picker shared by both date buttons, and only create builds one.
 */
package com.torderel.coupons;

import com.torderel.core.widget.DatePickerDialog;

/**
 * 日期选择器选中值时的回调类
 */
final class SearchStartDateCallback implements DatePickerDialog.TextValueCallback {
    private final RecordSearchActivity activity;

    private SearchStartDateCallback(RecordSearchActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog.TextValueCallback create(RecordSearchActivity activity) {
        return new SearchStartDateCallback(activity);
    }

    @Override
    public void onValueSet(String value) {
        activity.onStartPicked(value);
    }
}
