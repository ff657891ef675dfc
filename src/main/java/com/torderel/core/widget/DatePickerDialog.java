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
 * Picks a date and time between a start and an end ("yyyy-MM-dd HH:mm") and hands the choice to
 * the callback in the same format.
 */
public class DatePickerDialog extends Dialog {

    public interface TextValueCallback {
        void onTextValue(String value);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final TextValueCallback callback;
    private final Date startDate;
    private final Date endDate;
    private boolean showTime = true;
    private boolean showDate = true;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public DatePickerDialog(Context context, TextValueCallback callback, String startDateTime, String endDateTime) {
        super(context);
        this.callback = callback;
        this.startDate = parse(startDateTime);
        this.endDate = parse(endDateTime);
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    /** The platform pickers used here do not wrap around, so there is nothing to switch. */
    public void setScrollLoop(boolean scrollLoop) {
    }

    /** Opens the picker on the given "yyyy-MM-dd HH:mm" value. */
    public void show(String selectedDateTime) {
        Calendar selected = Calendar.getInstance();
        Date date = parse(selectedDateTime);
        if (date != null) {
            selected.setTime(date);
        }
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(getContext());
        datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH), null);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTime());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTime());
        }
        datePicker.setVisibility(showDate ? View.VISIBLE : View.GONE);
        timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(true);
        timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(selected.get(Calendar.MINUTE));
        timePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            dismiss();
            callback.onTextValue(getValue());
        });
        content.addView(datePicker);
        content.addView(timePicker);
        content.addView(confirm);
        setContentView(content);
        show();
    }

    /** The picked value, "yyyy-MM-dd HH:mm". */
    public String getValue() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        return new SimpleDateFormat(FORMAT, Locale.getDefault()).format(calendar.getTime());
    }

    private static Date parse(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(dateTime.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
