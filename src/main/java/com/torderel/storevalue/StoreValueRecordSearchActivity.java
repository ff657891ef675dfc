/*
 * Search form for records with four buttons: start date, start time, end date and end time.
 * Touching any of them opens a date picker. One picker is shared by the two date buttons and
 * another by the two time buttons. Both pickers are created on first use and then kept.
 * currentButton records which button the shared picker writes back to. CountViewModel receives 0
 * to 3 for the field touched last. onSearchByDate joins each date with its time and starts the
 * record screen with them. resetFields fills the form with today from 00:00 to the current minute,
 * at startup and on reset.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.DatePickerDialog;
import com.torderel.storevalue.binding.RecordSearchBinding;
import com.torderel.storevalue.presenter.CountViewModel;
import com.torderel.wallet.kits.photo.DateFormatUtils;

public class StoreValueRecordSearchActivity extends BaseActivity {
    private RecordSearchBinding binding;
    private CountViewModel viewModel;
    private DatePickerDialog startDatePicker;
    private DatePickerDialog endDatePicker;
    private Button currentButton;
    private String selectedTime;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StoreValueRecordSearchActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new CountViewModel();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_value_record_search);
        binding.setViewModel(viewModel);
        // The fields can only be filled after setContentView, because the buttons come from the
        // binding; bindTouchListeners ends by calling resetFields.
        bindTouchListeners();
    }

    private void bindTouchListeners() {
        binding.btnStartDate.setOnTouchListener(this::onDateFieldTouch);
        binding.btnEndDate.setOnTouchListener(this::onDateFieldTouch);
        binding.btnStartTime.setOnTouchListener(this::onDateFieldTouch);
        binding.btnEndTime.setOnTouchListener(this::onDateFieldTouch);
        resetFields();
    }


    private DatePickerDialog getDatePicker(Button button) {
        // The target button is stored before the picker is chosen. Both picker callbacks read it,
        // so a result always goes to the button touched last.
        currentButton = button;

        boolean dateButton = isDateButton(currentButton);
        // At 14:05, a date button gets today's date followed by 14:05, while a time button gets
        // today's date followed by 23:59. The value is read only when a picker is first created.
        selectedTime = dateButton ? DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm")
                : DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd") + " 23:59";
        if (dateButton && startDatePicker == null) {
            startDatePicker = new DatePickerDialog(this, this::setCurrentTextAlt,
                    "2012-01-01 00:00", selectedTime);
            // The date picker allows neither future days nor time selection, so it only returns
            // days up to today.
            startDatePicker.setFutureEnabled(false);
            startDatePicker.setTimeEnabled(false);
        }

        if (!dateButton && endDatePicker == null) {
            endDatePicker = new DatePickerDialog(this, this::setCurrentText,
                    "2012-01-01 00:00", selectedTime);
            // The time picker keeps past values enabled but disables the future.
            endDatePicker.setFutureEnabled(false);
            endDatePicker.setPastEnabled(true);
        }
        return dateButton ? startDatePicker : endDatePicker;
    }

    void setCurrentTextAlt(String date) {
        setButtonDate(currentButton, date);
    }

    void setCurrentText(String date) {
        setButtonDate(currentButton, date);
    }

    private void setButtonDate(Button button, String date) {
        // A picker result shaped like "yyyy-MM-dd HH:mm" is split at the space. Date buttons keep
        // part 0, the date, and time buttons keep part 1, the HH:mm time.
        int index = isDateButton(button) ? 0 : 1;
        button.setText(date.split(" ")[index]);
    }

    public boolean onDateFieldTouch(View v, MotionEvent event) {
        // The index is 0 for start date, 1 for start time, 2 for end date and 3 for end time.
        if (v.getId() == R.id.btn_start_date) {
            viewModel.setCount(0);
        } else if (v.getId() == R.id.btn_start_time) {
            viewModel.setCount(1);
        } else if (v.getId() == R.id.btn_end_date) {
            viewModel.setCount(2);
        } else if (v.getId() == R.id.btn_end_time) {
            viewModel.setCount(3);
        }
        // Each touch passes the current minute to show.
        String date = DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm");
        getDatePicker((Button)v).show(date);
        // Returning false leaves the event unconsumed, so the button still processes the touch
        // itself.
        return false;
    }

    public void onSearchByPhoneNo(View view) {
        StoreValueRecordSearchByPhoneNoActivity.start(this);
    }

    public void onSearchByDate(View view) {
        String startDate = binding.btnStartDate.getText().toString();
        String startTime = binding.btnStartTime.getText().toString();
        String endDate = binding.btnEndDate.getText().toString();
        String endTime = binding.btnEndTime.getText().toString();
        // A start date of yyyy-MM-dd and a start time of 00:00 become "yyyy-MM-dd 00:00". The
        // mobile filter is always null when searching by date.
        StoreValueRecordActivity.start(this,
                TextUtils.concat(startDate, " ", startTime).toString(),
                TextUtils.concat(endDate, " ", endTime).toString(), null);
    }

    public void onReset(View view) {
        resetFields();
    }

    private void resetFields() {
        // The end time is the current minute, while the start time is fixed at 00:00, so a reset
        // covers today up to now.
        String nowTime = DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "HH:mm");
        String todayDate = DateFormatUtils.formatDate(System.currentTimeMillis());
        binding.btnStartDate.setText(todayDate);
        binding.btnEndDate.setText(todayDate);
        binding.btnStartTime.setText("00:00");
        binding.btnEndTime.setText(nowTime);
    }

    private boolean isDateButton(View button) {
        // Only the two date buttons count as date buttons; every other view is handled as a time
        // button.
        return button.getId() == R.id.btn_start_date || button.getId() == R.id.btn_end_date;
    }
}
