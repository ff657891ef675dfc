/*
 * An Android screen that gathers order search filters (a start and end date and time, a payment
 * method from a server-supplied list, and a trade status) and opens the result screen with them.
 * onCreate binds the layout, fills in default dates, requests the payment methods and adds one
 * radio button for each. setDay and setTime mark the tapped field and open a picker that writes
 * its choice back into that field; reset clears every filter. query checks the dates, stores the
 * filters in the model from OrderRecordRequestModel.getInstance(), passes the same values as
 * Intent extras, and closes this screen.
 */
package com.torderel.saturn.book.orderrecord.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torderel.books.R;
import com.torderel.books.databinding.ActivityOrderSearchConditionBinding;
import com.torderel.core.widget.AlertUtil;
import com.torderel.saturn.book.accountmain.actvity.BaseBookActivity;
import com.torderel.saturn.book.io.model.OrderRecordRequestModel;
import com.torderel.saturn.book.io.model.ResourceListResponse;
import com.torderel.saturn.book.uiaction.BaseBookUiAction;
import com.torderel.saturn.book.view.CustomDatePicker;
import com.torderel.saturn.book.viewmodel.RequestViewModel;
import com.torderel.wallet.kits.util.DateUtils;
import com.torderel.wallet.kits.util.DensityUtil;

import java.sql.Date;
import java.util.List;

/**
 * 订单查询条件页面
 */

public class OrderSearchConditionActivity extends BaseBookActivity {

    /**
     * Created again on every setDay or setTime call, so only the picker from the most recent tap
     * is kept.
     */
    private CustomDatePicker customDatePicker;
    private ActivityOrderSearchConditionBinding mViewDataBinding;
    /**
     * query writes the chosen filters into this object as well as into the Intent extras, so code
     * that reads the model sees the same values.
     */
    private OrderRecordRequestModel mOrderRecordRequestModel;
    /**
     * Underline sizes: lineParams is 2dp for the focused field and lineParams2 is 1dp for the
     * rest. Both are built at the end of onCreate, and reset, setDay and setTime rely on them
     * being non-null.
     */
    private LinearLayout.LayoutParams lineParams;
    private LinearLayout.LayoutParams lineParams2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_search_condition);
        mOrderRecordRequestModel = OrderRecordRequestModel.getInstance();
        setUpToolBar(mViewDataBinding.toolbar, null, getResources().getColor(R.color.black_color38), null);
        mViewDataBinding.setViewModel(this);
        RequestViewModel requestViewModel = new RequestViewModel();
        // Payment methods arrive asynchronously under the key "paymentMethod". Until onSuccess
        // adds the buttons, llPayType has no payment buttons and getPayment returns null.
        requestViewModel.getResourceList("paymentMethod", new BaseBookUiAction<List<ResourceListResponse>>() {
            @Override
            public void onSuccess(List<ResourceListResponse> response) {
                // An empty list adds no buttons and leaves tvPayType at the visibility the layout
                // gave it.
                if (response.size() > 0) {
                    mViewDataBinding.tvPayType.setVisibility(View.VISIBLE);
                    for (ResourceListResponse info : response) {
                        // The display name becomes the button text, and the value is stored as the
                        // tag that getPayment later returns.
                        setCheckBox(info.resourceName, info.resourceValue);
                    }
                }
            }
        });
        initDatePicker();
        // Only the checked button is drawn bold. After clearCheck the checked id is -1,
        // findViewById returns null for it, and the null check leaves every button plain.
        mViewDataBinding.rgTradeStatus.setOnCheckedChangeListener((group, checkedId) -> {
            int childCount = mViewDataBinding.rgTradeStatus.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // The cast assumes every child of rgTradeStatus is a RadioButton; any other child
                // type would throw ClassCastException.
                android.widget.RadioButton childAt = (android.widget.RadioButton) mViewDataBinding.rgTradeStatus.getChildAt(i);
                childAt.getPaint().setFakeBoldText(false);
            }
            int radioButtonId = group.getCheckedRadioButtonId();
            android.widget.RadioButton rb = (android.widget.RadioButton) findViewById(radioButtonId);
            if (rb != null) {
                rb.getPaint().setFakeBoldText(true);
            }
        });
        // DensityUtil.dip2px turns dp into pixels so both underline thicknesses look the same on
        // screens of different density.
        lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 2.0F));
        lineParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 1.0F));
    }

    /**
     * Used as the default for both date fields. query later parses this text with Date.valueOf.
     */
    public String getDayBegin() {
        String currentTime = DateUtils.formatDate(System.currentTimeMillis());
        return currentTime;
    }

    private String getCurrentTime() {
        String currentTime = DateUtils.formatDateCustom(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm");
        // In "yyyy-MM-dd HH:mm" the date takes indexes 0 to 9 and index 10 is the space, so
        // substring(11, 16) keeps the five-character time such as "14:05".
        return currentTime.substring(11, 16);
    }

    /**
     * 设置checkbox
     */
    private void setCheckBox(String payType, String resourceValue) {
        // The button is inflated with no parent, so layout_ attributes on the XML root are ignored
        // and the button gets default parameters when it is added.
        RadioButton inflate = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton_payment, null);
        inflate.setText(payType);
        inflate.setTag(resourceValue);
        mViewDataBinding.llPayType.addView(inflate);
        // The listener is set again for every added button; each call replaces the previous one
        // with the same logic, so it always covers every child present when it fires.
        mViewDataBinding.llPayType.setOnCheckedChangeListener((group, checkedId) -> {
            int childCount = mViewDataBinding.llPayType.getChildCount();
            for (int i = 0; i < childCount; i++) {
                android.widget.RadioButton childAt = (android.widget.RadioButton) mViewDataBinding.llPayType.getChildAt(i);
                childAt.getPaint().setFakeBoldText(false);
            }
            int radioButtonId = group.getCheckedRadioButtonId();
            android.widget.RadioButton rb = (android.widget.RadioButton) findViewById(radioButtonId);
            if (rb != null) {
                rb.getPaint().setFakeBoldText(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens OrderNoSearchActivity on top of this screen without finishing it.
     */
    public void clickButton(View view) {
        Intent intent = new Intent(view.getContext(), OrderNoSearchActivity.class);
        startActivity(intent);
    }

    /**
     * 初始化时间控件
     */
    private void initDatePicker() {
        // By default the range runs from 00:00 today to the current minute today.
        mViewDataBinding.startDate.setText(getDayBegin());
        mViewDataBinding.endDate.setText(getDayBegin());
        mViewDataBinding.startTime.setText("00:00");
        mViewDataBinding.endTime.setText(getCurrentTime());
    }

    /**
     * The fields are left empty rather than given defaults. query then builds " " (a single space)
     * for each time, and the empty-date check lets the search go ahead with no date range.
     */
    public void reset(View view) {
        mViewDataBinding.startDate.setText(null);
        mViewDataBinding.startTime.setText(null);
        mViewDataBinding.endDate.setText(null);
        mViewDataBinding.endTime.setText(null);

        // clearCheck makes both group listeners fire with id -1, and they set every button back to
        // plain text.
        mViewDataBinding.llPayType.clearCheck();

        mViewDataBinding.rgTradeStatus.clearCheck();

        // Sets all four labels back to the normal colour and all four underlines back to 1dp gray,
        // so no field appears focused.
        mViewDataBinding.tvEndDate.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
        mViewDataBinding.tvStartDate.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
        mViewDataBinding.tvEndTime.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
        mViewDataBinding.tvStartTime.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
        mViewDataBinding.lineStartTime.setLayoutParams(lineParams2);
        mViewDataBinding.lineStartTime.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
        mViewDataBinding.lineEndDay.setLayoutParams(lineParams2);
        mViewDataBinding.lineEndDay.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
        mViewDataBinding.lineEndTime.setLayoutParams(lineParams2);
        mViewDataBinding.lineEndTime.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
        mViewDataBinding.lineStartDay.setLayoutParams(lineParams2);
        mViewDataBinding.lineStartDay.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));

    }

    /**
     * A tap on endDate focuses the end date; any other view that calls this is treated as the
     * start date. The tapped view must be a TextView, because the picker callback casts it to
     * write the result.
     */
    public void setDay(View view) {
        if (view.getId() == R.id.endDate) {
            mViewDataBinding.tvEndDate.setTextColor(view.getResources().getColor(R.color.order_question));
            mViewDataBinding.tvStartDate.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.tvEndTime.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.tvStartTime.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.lineEndDay.setLayoutParams(lineParams);
            mViewDataBinding.lineEndDay.setBackgroundColor(getResources().getColor(R.color.order_question));
            mViewDataBinding.lineStartDay.setLayoutParams(lineParams2);
            mViewDataBinding.lineStartDay.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
            mViewDataBinding.lineEndTime.setLayoutParams(lineParams2);
            mViewDataBinding.lineEndTime.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
            mViewDataBinding.lineStartTime.setLayoutParams(lineParams2);
            mViewDataBinding.lineStartTime.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
        } else {
            mViewDataBinding.tvEndDate.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.tvStartDate.setTextColor(view.getResources().getColor(R.color.order_question));
            mViewDataBinding.tvEndTime.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.tvStartTime.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.lineStartDay.setLayoutParams(lineParams);
            mViewDataBinding.lineStartDay.setBackgroundColor(getResources().getColor(R.color.order_question));
            mViewDataBinding.lineEndDay.setLayoutParams(lineParams2);
            mViewDataBinding.lineEndDay.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
            mViewDataBinding.lineEndTime.setLayoutParams(lineParams2);
            mViewDataBinding.lineEndTime.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
            mViewDataBinding.lineStartTime.setLayoutParams(lineParams2);
            mViewDataBinding.lineStartTime.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
        }
        //年月日时分
        String mNow = DateUtils.formatDateCustom(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm");
        // The picker returns "yyyy-MM-dd HH:mm", and split(" ")[0] keeps only the date part.
        // Choices are limited to between 2012-01-01 00:00 and the current minute.
        customDatePicker = new CustomDatePicker(view.getContext(), (time) -> {
            ((TextView) view).setText(time.split(" ")[0]);
        }, "2012-01-01 00:00", mNow);
        //关闭特定时间的显示
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        // The picker always opens at the current moment, not at the date already shown in the
        // field.
        customDatePicker.show(mNow);
    }

    /**
     * Works like setDay for the time fields: a tap on endTime focuses the end time, and any other
     * caller is treated as the start time.
     */
    public void setTime(View view) {
        if (view.getId() == R.id.endTime) {
            mViewDataBinding.tvEndTime.setTextColor(view.getResources().getColor(R.color.order_question));
            mViewDataBinding.tvStartTime.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.tvEndDate.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.tvStartDate.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.lineEndTime.setLayoutParams(lineParams);
            mViewDataBinding.lineEndTime.setBackgroundColor(getResources().getColor(R.color.order_question));
            mViewDataBinding.lineEndDay.setLayoutParams(lineParams2);
            mViewDataBinding.lineEndDay.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
            mViewDataBinding.lineStartDay.setLayoutParams(lineParams2);
            mViewDataBinding.lineStartDay.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
            mViewDataBinding.lineStartTime.setLayoutParams(lineParams2);
            mViewDataBinding.lineStartTime.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
        } else {
            mViewDataBinding.tvEndTime.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.tvStartTime.setTextColor(view.getResources().getColor(R.color.order_question));
            mViewDataBinding.tvEndDate.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.tvStartDate.setTextColor(view.getResources().getColor(R.color.core_text_main_light));
            mViewDataBinding.lineStartTime.setLayoutParams(lineParams);
            mViewDataBinding.lineStartTime.setBackgroundColor(getResources().getColor(R.color.order_question));
            mViewDataBinding.lineEndDay.setLayoutParams(lineParams2);
            mViewDataBinding.lineEndDay.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
            mViewDataBinding.lineEndTime.setLayoutParams(lineParams2);
            mViewDataBinding.lineEndTime.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
            mViewDataBinding.lineStartDay.setLayoutParams(lineParams2);
            mViewDataBinding.lineStartDay.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
        }
        //年月日
        String mNow = DateUtils.formatDateCustom(System.currentTimeMillis() + "", "yyyy-MM-dd ") + "23:59";
        // split(" ")[1] keeps only the "HH:mm" part of the picked value.
        customDatePicker = new CustomDatePicker(view.getContext(), (time) -> {
            ((TextView) view).setText(time.split(" ")[1]);
        }, "2012-01-01 00:00", mNow);
        //关闭循环滚动效果
        customDatePicker.setIsLoop(false);
        //关闭特定日期，直接显示时分
        customDatePicker.hideSpecificDate(true);
        // The picker opens at the current minute, not at the time already in the field.
        customDatePicker.show(DateUtils.formatDateCustom(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm"));
    }

    public void query(View view) {
        // Each value is the date and time joined by one space, for example start "<date> 00:00"
        // with the defaults.
        String startTime = mViewDataBinding.startDate.getText().toString() + " " + mViewDataBinding.startTime.getText().toString();
        String endTime = mViewDataBinding.endDate.getText().toString() + " " + mViewDataBinding.endTime.getText().toString();
        // Empty date fields (after reset) skip the comparison; otherwise both hold yyyy-MM-dd text,
        // as Date.valueOf throws IllegalArgumentException on any other form.
        String startDay = mViewDataBinding.startDate.getText().toString();
        String endDay = mViewDataBinding.endDate.getText().toString();
        // Only the days are compared. A start of 18:00 and an end of 09:00 on the same day pass
        // this check, because Date.after is false for equal days.
        if (!startDay.isEmpty() && !endDay.isEmpty() && Date.valueOf(startDay).after(Date.valueOf(endDay))) {
            AlertUtil.showTopToast(this, "起始日期必须小于结束日期!", null);
        } else {
            String payment = getPayment();
            String payStatus = getPayStatus();
            // The filters are kept in the shared model and also sent as extras. Payment and status
            // may be null when nothing is checked.
            mOrderRecordRequestModel.setStartTime(startTime);
            mOrderRecordRequestModel.setEndTime(endTime);
            mOrderRecordRequestModel.setPaymentType(payment);
            mOrderRecordRequestModel.setPayStatus(payStatus);
            Intent intent = new Intent(this, OrderSearchConditionResultActivity.class);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("payment", payment);
            intent.putExtra("payStatus", payStatus);
            startActivity(intent);
            // Closing this screen means pressing back on the result screen does not return to the
            // filter form.
            finish();
        }
    }

    /**
     * Returns the tag of the checked payment button. If several were checked the last one scanned
     * would win, and it returns null when none is checked or the list never loaded.
     */
    public String getPayment() {
        String tag = null;
        int childCount = mViewDataBinding.llPayType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            android.widget.RadioButton childAt = (android.widget.RadioButton) mViewDataBinding.llPayType.getChildAt(i);
            boolean checked = childAt.isChecked();
            if (checked) {
                tag = (String) childAt.getTag();
            }
        }
        return tag;
    }

    /**
     * Maps the trade status to a request code: rbSuccess gives "1", rbRevoke gives "3" and rbClose
     * gives "0". Any other button, or no selection, gives null.
     */
    public String getPayStatus() {
        String s = null;
        if (mViewDataBinding.rbSuccess.isChecked()) {
            s = "1";
        } else if (mViewDataBinding.rbRevoke.isChecked()) {
            s = "3";
        } else if (mViewDataBinding.rbClose.isChecked()) {
            s = "0";
        }
        return s;
    }
}
