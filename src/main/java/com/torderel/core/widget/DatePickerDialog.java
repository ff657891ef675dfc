/*
 * Builds a fresh AlertDialog with a platform DatePicker and TimePicker on every show. It starts
 * from the passed value or the preset, or else the current time. The start and end, tightened to
 * the present when future or past picks are off, limit the date wheel. On OK they also clamp the
 * combined value, which is then formatted, stored as the new preset and passed to the callback.
 * Several setters are aliases that write the same field.
 */
package com.torderel.core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a date (and a time, unless turned off) between a start and an end given as
 * "yyyy-MM-dd HH:mm", and hands the choice back in the same form.
 */
public class DatePickerDialog {

    public interface TextValueCallback {
        void onValueSet(String value);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final TextValueCallback callback;
    private final Date start;
    private final Date end;
    private boolean showTime = true;
    private boolean showDate = true;
    private boolean futureEnabled = true;
    private boolean pastEnabled = true;
    /**
     * Only governs cancelling by the back key or an outside touch; both buttons are always
     * present.
     */
    private boolean cancelable = true;
    private String selected;
    private AlertDialog dialog;

    /**
     * Null or unparsable text leaves that side of the range open.
     */
    public DatePickerDialog(Context context, TextValueCallback callback, String startDateTime, String endDateTime) {
        this.context = context;
        this.callback = callback;
        this.start = parse(startDateTime);
        this.end = parse(endDateTime);
    }

    private static Date parse(String text) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public void setShowTime(boolean show) {
        showTime = show;
    }

    public void showTime(boolean show) {
        showTime = show;
    }

    /**
     * Shares showTime with the two setters above. Switching time off only hides the time picker;
     * its hour and minute still go into the value.
     */
    public void setTimeEnabled(boolean enabled) {
        showTime = enabled;
    }

    public void setShowDate(boolean show) {
        showDate = show;
    }

    public void setFutureEnabled(boolean enabled) {
        futureEnabled = enabled;
    }

    public void setPastEnabled(boolean enabled) {
        pastEnabled = enabled;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDefaultValue(String dateTime) {
        selected = dateTime;
    }

    public void setSelectedDate(String dateTime) {
        selected = dateTime;
    }

    /** The wheels of the original picker; the platform pickers here do not loop. */
    public void setScrollLoop(boolean loop) {
    }

    public void setLoop(boolean loop) {
    }

    /** Whether the chosen value must stay inside the start and end; it always does here. */
    public void setRangeEnabled(boolean enabled) {
    }

    /** The platform pickers offer no clearing. */
    public void setClearable(boolean clearable) {
    }

    public void show() {
        show(selected);
    }

    public void show(String current) {
        Calendar calendar = Calendar.getInstance();
        // The passed text wins over the preset; if neither parses, the calendar stays at the
        // current moment.
        Date shown = parse(current != null ? current : selected);
        if (shown != null) {
            calendar.setTime(shown);
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        long now = System.currentTimeMillis();
        Long min = start != null ? Long.valueOf(start.getTime()) : null;
        Long max = end != null ? Long.valueOf(end.getTime()) : null;
        // Example: with futureEnabled off, an end one hour ahead becomes now, while an end already
        // past stays as it is; with no end at all, now becomes the end.
        if (!futureEnabled && (max == null || max > now)) {
            max = now;
        }
        if (!pastEnabled && (min == null || min < now)) {
            min = now;
        }
        // These bounds restrict only the date wheel. The time picker has none, so the OK handler
        // clamps the full value again.
        if (min != null) {
            datePicker.setMinDate(min);
        }
        if (max != null) {
            datePicker.setMaxDate(max);
        }
        final Long lower = min;
        final Long upper = max;
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        // A hidden picker still supplies its part of the result, namely the date or time it was
        // initialised with.
        datePicker.setVisibility(showDate ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        content.addView(datePicker);
        content.addView(timePicker);
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        // Example: with a start at 10:30 on the chosen day, picking 09:00 gives
                        // 10:30.
                        if (lower != null && picked.getTimeInMillis() < lower) {
                            picked.setTimeInMillis(lower);
                        }
                        if (upper != null && picked.getTimeInMillis() > upper) {
                            picked.setTimeInMillis(upper);
                        }
                        // The format drops seconds, so the text matches the "yyyy-MM-dd HH:mm"
                        // form that parse reads back.
                        String value = new SimpleDateFormat(FORMAT, Locale.CHINA).format(picked.getTime());
                        // Stored so that a later show() without an argument opens at this choice.
                        selected = value;
                        callback.onValueSet(value);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Closes only the dialog from the latest show; before any show it does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
