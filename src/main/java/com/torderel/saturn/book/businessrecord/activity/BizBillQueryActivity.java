/*
 * Screen where the user picks a start and end date and time for a business-bill query, then opens
 * the result screen. onCreate fills in today's date with the full-day span 00:00 to 23:59 and
 * builds two underline layouts, a thicker one for the focused field and a thinner one for the
 * rest. setDay and setTime highlight the tapped field and set the other three to the gray style.
 * They then open a CustomDatePicker whose callback writes only the date or only the time back into
 * the tapped view. reset clears all four fields, and query joins each date and time before
 * launching BizBillQueryResultActivity.
 */
package com.torderel.saturn.book.businessrecord.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.books.R;
import com.torderel.books.databinding.ActivityBizQueryBinding;
import com.torderel.saturn.book.accountmain.actvity.BaseBookActivity;
import com.torderel.saturn.book.view.CustomDatePicker;
import com.torderel.wallet.kits.util.DateUtils;
import com.torderel.wallet.kits.util.DensityUtil;

import logging.core.api.Logger;

public class BizBillQueryActivity extends BaseBookActivity {

    /**
     * Binding for activity_biz_query; every handler reads and writes the four fields, their labels
     * and their underlines through it.
     */
    private ActivityBizQueryBinding mViewDataBinding;
    /**
     * Replaced by a new picker on every setDay or setTime call.
     */
    private CustomDatePicker customDatePicker;
    /**
     * Underline layout for the highlighted field: full width and 2dp tall, converted to pixels for
     * this screen's density.
     */
    private LinearLayout.LayoutParams lineParams;
    /**
     * Underline layout for fields without focus, 1dp tall; these two objects are reused for all
     * four underline views.
     */
    private LinearLayout.LayoutParams lineParams2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_biz_query);
        // Binds the activity itself as the layout's viewModel, so the layout can reach reset,
        // setDay, setTime and query.
        mViewDataBinding.setViewModel(this);
        // Both ends default to today, so a query with no edits covers the current day from 00:00
        // to 23:59.
        mViewDataBinding.startDate.setText(getDayBegin());
        mViewDataBinding.endDate.setText(getDayBegin());
        mViewDataBinding.startTime.setText("00:00");
        mViewDataBinding.endTime.setText("23:59");
        lineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BizBillQueryActivity.this, 2));
        lineParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BizBillQueryActivity.this, 1));
    }


    /**
     * Returns the current time formatted by DateUtils.formatDate, the same text used for the
     * default start and end date.
     */
    public String getDayBegin() {
        return DateUtils.formatDate(System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Empties all four fields, the state that query rejects, and returns every label to the main
     * text color and every underline to the thin gray style.
     */
    public void reset(View view) {
        mViewDataBinding.startDate.setText("");
        mViewDataBinding.startTime.setText("");
        mViewDataBinding.endDate.setText("");
        mViewDataBinding.endTime.setText("");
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

    public void setDay(View view) {
        // Only the end-date view gets the end highlight; any other view passed in is treated as
        // the start-date field.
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

        // The picker's upper limit is the current minute, so no future date can be chosen; the
        // same string is also the initial selection.
        String mNow = DateUtils.formatDateCustom("" + System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        customDatePicker = new CustomDatePicker(view.getContext(), time -> {
            // 回调接口，获得选中的时间
            ((TextView) view).setText(time.split(" ")[0]);
        }, "2012-01-01 00:00", mNow);

        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false);
        customDatePicker.show(mNow);

    }

    public void setTime(View view) {
        // Mirrors setDay: the end-time view gets the end highlight, and any other view gets the
        // start-time highlight.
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

        // The upper limit is today at 23:59, so any time of the current day can be picked,
        // although the initial selection below is the current minute.
        String mNow = DateUtils.formatDateCustom("" + System.currentTimeMillis(), "yyyy-MM-dd ") + "23:59";
        customDatePicker = new CustomDatePicker(view.getContext(), time -> {
            // 回调接口，获得选中的时间
            ((TextView) view).setText(time.split(" ")[1]);

        }, "2012-01-01 00:00", mNow);
        customDatePicker.setIsLoop(false);
        customDatePicker.hideSpecificDate(true); // 不显示日期
        customDatePicker.show(DateUtils.formatDateCustom("" + System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));

    }

    public void query(View view) {
        // Date and time are joined with one space, so when both fields are empty the result is
        // exactly " ".
        String startTime = mViewDataBinding.startDate.getText().toString() + " " + mViewDataBinding.startTime.getText().toString();
        Logger.i(startTime);
        String endTime = mViewDataBinding.endDate.getText().toString() + " " + mViewDataBinding.endTime.getText().toString();
        Logger.i(endTime);
        // The merchant, user, box and payment filters are passed on as null; this screen sets only
        // the two time strings.
        String mchtNo = null;
        String userId = null;
        String boxSn = null;
        String payment = null;
        // The check matches only when both the date and the time of one end are empty, as after
        // reset; one filled field makes the string differ from " " and the query goes ahead.
        if (TextUtils.equals(" ", endTime) || TextUtils.equals(" ", startTime)) {
            displayToast("请将查询条件填写完整");
        } else {
            // The static helper puts the strings into intent extras and starts the result screen.
            BizBillQueryResultActivity.skipToBizBillQueryResultActivity(this, startTime, endTime, mchtNo, userId, boxSn, payment);
        }

    }
}
