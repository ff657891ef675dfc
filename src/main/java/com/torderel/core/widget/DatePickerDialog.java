package com.torderel.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择对话框: picks a "yyyy-MM-dd HH:mm" between the start and end given at construction
 * and hands it to the TextValueCallback on confirm.
 */
public class DatePickerDialog extends Dialog {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    public interface TextValueCallback {
        void onTextValue(String text);
    }

    private final TextValueCallback callback;
    private final Date start;
    private final Date end;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private boolean futureEnabled = true;
    private boolean pastEnabled = true;

    public DatePickerDialog(Context context, TextValueCallback callback, String startDate, String endDate) {
        super(context);
        this.callback = callback;
        this.start = parse(startDate);
        this.end = parse(endDate);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(this::onConfirm);
        content.addView(datePicker);
        content.addView(timePicker);
        content.addView(confirm);
        setContentView(content);
        applyRange();
    }

    /** Whether days after today can be picked. */
    public void setFutureEnabled(boolean enabled) {
        this.futureEnabled = enabled;
        applyRange();
    }

    /** Whether days before the start can be picked. */
    public void setPastEnabled(boolean enabled) {
        this.pastEnabled = enabled;
        applyRange();
    }

    public void setTimeEnabled(boolean enabled) {
        timePicker.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Selects the "yyyy-MM-dd HH:mm" value and shows the picker. */
    public void setValue(String value) {
        Date date = parse(value);
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
        }
        show();
    }

    private void applyRange() {
        long now = System.currentTimeMillis();
        long max = end != null ? end.getTime() : Long.MAX_VALUE;
        if (!futureEnabled) {
            max = Math.min(max, now);
        }
        if (max != Long.MAX_VALUE) {
            datePicker.setMaxDate(max);
        }
        if (pastEnabled && start != null) {
            datePicker.setMinDate(start.getTime());
        }
    }

    private void onConfirm(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        if (callback != null) {
            callback.onTextValue(new SimpleDateFormat(PATTERN, Locale.getDefault()).format(calendar.getTime()));
        }
        dismiss();
    }

    private static Date parse(String text) {
        try {
            return text == null ? null : new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
