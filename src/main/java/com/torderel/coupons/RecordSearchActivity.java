/*
 * Search screen that collects a start and end date and time on four buttons, then opens
 * RecordActivity with the combined range or moves on to the phone-number search. onDateButtonTouch
 * records the touched button's index in the bound IntState, stores the button as currentButton and
 * shows one of two lazily built pickers. The picker's callback writes the picked value into
 * currentButton, so a touch must come before each callback. resetFields fills the buttons at
 * creation and on reset, and onSearchByDate reads them back.
 */
package com.torderel.coupons;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.DatePickerDialog;
import com.torderel.coupons.databinding.RecordSearchBinding;
import com.torderel.coupons.viewmodel.IntState;
import com.torderel.wallet.kits.photo.DateFormatUtils;

public class RecordSearchActivity extends BaseActivity {

    /**
     * Holds the start-of-day time that resetFields puts on the start-time button.
     */
    private static final String TODAY = "00:00";
    private RecordSearchBinding binding;
    private IntState viewModel;

    private DatePickerDialog startDatePicker;
    private DatePickerDialog endDatePicker;
    private Button currentButton;

    /**
     * Only read when a picker is first built, since both pickers are reused afterwards.
     */
    private String selectedDateTime;

    public static void start(Context context) {
        Intent starter = new Intent(context, RecordSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new IntState();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_search);
        binding.setViewModel(viewModel);

        setupViews();
    }

    private void setupViews() {
        // 设置标题
        setupToolbar(binding.toolbar);

        // 开始/结束 日期和时间按钮
        binding.btnStartDate.setOnTouchListener(RecordSearchFirstTouchListener.create(this));
        binding.btnEndDate.setOnTouchListener(RecordSearchSecondTouchListener.create(this));
        binding.btnStartTime.setOnTouchListener(RecordSearchThirdTouchListener.create(this));
        binding.btnEndTime.setOnTouchListener(RecordSearchFourthTouchListener.create(this));

        resetFields();
    }

    /**
     * Despite their names, startDatePicker serves both date buttons, with time disabled and
     * SearchStartDateCallback. endDatePicker serves both time buttons, with time and range enabled
     * and SearchEndDateCallback. Either callback updates currentButton, which is set here.
     */
    private DatePickerDialog getPicker(Button button) {
        this.currentButton = button;

        boolean isDateButton = isDateButton(currentButton);
        // Date buttons seed from the current moment, and time buttons from today at 23:59.
        selectedDateTime = isDateButton
                ? DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm")
                : DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd") + " " + "23:59";

        if (isDateButton && startDatePicker == null) {
            startDatePicker = new DatePickerDialog(
                    this,
                    SearchStartDateCallback.create(this),
                    "2012-01-01 00:00",
                    selectedDateTime
            );
            startDatePicker.setTimeEnabled(false);
            startDatePicker.setClearable(false);
        }
        if (!isDateButton && endDatePicker == null) {
            endDatePicker = new DatePickerDialog(
                    this,
                    SearchEndDateCallback.create(this),
                    "2012-01-01 00:00",
                    selectedDateTime
            );
            endDatePicker.setTimeEnabled(true);
            endDatePicker.setRangeEnabled(true);
        }

        return isDateButton ? startDatePicker : endDatePicker;
    }

    void onStartPicked(String startDateTime) {
        // 设置当前按钮的文本值，"yyyy-MM-dd"或者"HH:mm"
        setButtonText(currentButton, startDateTime);
    }

    void onEndPicked(String endDateTime) {
        // 设置当前按钮的文本值，"yyyy-MM-dd"或者"HH:mm"
        setButtonText(currentButton, endDateTime);
    }

    private void setButtonText(Button button, String dateTime) {
        // The picked value is split on spaces, and date buttons keep the first piece while time
        // buttons keep the second, so "yyyy-MM-dd HH:mm" gives "yyyy-MM-dd" or "HH:mm". A value
        // without a space throws for a time button.
        button.setText(dateTime.split(" ")[isDateButton(button) ? 0 : 1]);
    }

    // 参数说明见 boolean android.view.View.OnTouchListener.onTouch(View v, MotionEvent event)
    public boolean onDateButtonTouch(View view, MotionEvent event) {
        // Indexes are 0 start date, 1 start time, 2 end date and 3 end time; any other view leaves
        // the value unchanged.
        int viewId = view.getId();
        if (viewId == R.id.btn_start_date) {
            viewModel.setValue(0);
        } else if (viewId == R.id.btn_start_time) {
            viewModel.setValue(1);
        } else if (viewId == R.id.btn_end_date) {
            viewModel.setValue(2);
        } else if (viewId == R.id.btn_end_time) {
            viewModel.setValue(3);
        }

        String currDateTime = DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm");

        // getPicker also makes this view the target of the next picked value.
        DatePickerDialog picker = getPicker((Button) view);
        picker.show(currDateTime);

        // 返回 false，不消费触摸事件
        return false;
    }

    public void onSearchByPhoneNo(View view) {
        RecordSearchByPhoneNoActivity.start(this);
    }

    public void onSearchByDate(View view) {
        String startDate = binding.btnStartDate.getText().toString();
        String startTime = binding.btnStartTime.getText().toString();
        String endDate = binding.btnEndDate.getText().toString();
        String endTime = binding.btnEndTime.getText().toString();

        // Each bound is the date text and time text joined by one space, for example "yyyy-MM-dd"
        // and "00:00" give "yyyy-MM-dd 00:00".
        String startDateTime = TextUtils.concat(startDate, " ", startTime).toString();
        String endDateTime = TextUtils.concat(endDate, " ", endTime).toString();

        RecordActivity.startWithFilters(this, startDateTime, endDateTime, null);
    }

    public void onReset(View view) {
        resetFields();
    }

    private void resetFields() {
        String currTime = DateFormatUtils.formatMillis(String.valueOf(System.currentTimeMillis()), "HH:mm");
        // Both date buttons get today's date from formatDate, the start time gets TODAY and the
        // end time the current minute, so the default range runs from the start of today to now.
        String currDate = DateFormatUtils.formatDate(System.currentTimeMillis());

        binding.btnStartDate.setText(currDate);
        binding.btnEndDate.setText(currDate);
        binding.btnStartTime.setText(TODAY);
        binding.btnEndTime.setText(currTime);
    }

    private void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.titlebar_back);
        setSupportActionBar(toolbar);

        // The back arrow finishes this activity through onNavigationClick.
        toolbar.setNavigationOnClickListener(SearchToolbarNavigationListener.create(this));
    }

    void onNavigationClick(View view) {
        finish();
    }

    private boolean isDateButton(View view) {
        return view.getId() == R.id.btn_start_date || view.getId() == R.id.btn_end_date;
    }
}
