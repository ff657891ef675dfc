/*
 * A date picker callback that sends each chosen text value to the search activity's
 * setCurrentText. RecordSearchAltTextCallback does the same for setCurrentTextAlt.
 */
package com.torderel.storevalue;

import com.torderel.core.widget.DatePickerDialog;

final class RecordSearchTextCallback implements DatePickerDialog.TextValueCallback {
    private final StoreValueRecordSearchActivity activity;

    private RecordSearchTextCallback(StoreValueRecordSearchActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog.TextValueCallback create(StoreValueRecordSearchActivity activity) {
        return new RecordSearchTextCallback(activity);
    }

    @Override
    public void onValueSet(String text) {
        this.activity.setCurrentText(text);
    }
}
