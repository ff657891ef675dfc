/*
 * Collects the criteria for a business statement query: store, start and end date, and start and
 * end time. On create, store info comes from the module router and is kept both as the current
 * selection and as the default that reset restores. Only the BrandAdmin role gets the store row,
 * which opens a picker whose result returns through onActivityResult. Date and time tabs open a
 * picker dialog and restyle all four tabs so only the tapped one stands out. query validates the
 * dates and opens the result activity with the chosen values.
 */
package com.torderel.saturn.book.businessrecord;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.databinding.BizQueryActivityBinding;
import com.torderel.core.widget.DatePickerDialog;
import com.torderel.saturn.book.BaseBookActivity;
import com.torderel.saturn.book.orderrecord.StoreListActivity;
import com.torderel.saturn.book.util.DateUtils;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.DateFormatUtils;
import com.torderel.wallet.kits.photo.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：业务对账单查询条件
 */
public class BizBillQueryActivity extends BaseBookActivity {

    private BizQueryActivityBinding binding;
    /**
     * The underline heights are 1dp for an unselected tab and 2dp for a selected one. Both are
     * built in onCreate, so the styling helpers must not run before it.
     */
    private LinearLayout.LayoutParams lineParams;
    private LinearLayout.LayoutParams selectedLineParams;
    private String storeName;
    /**
     * The defaults are set once from user info and used by reset to undo a store picked from the
     * list.
     */
    private String defaultStoreName;
    private String storeNo;
    private String defaultStoreNo;
    private DatePickerDialog pickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_biz_query);
        binding.setActivity(this);
        // The router callback may run after onCreate returns. Until it does, storeName and storeNo
        // are null and a query would pass nulls.
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://getUserInfo", getActivity()), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    storeName = (String) object.get("storeName");
                    defaultStoreName = storeName;
                    storeNo = (String) object.get("storeNo");
                    defaultStoreNo = storeNo;

                    //品牌管理员才可以点击查询多个门店
                    String role = (String) object.get("role");
                    // For any other role the store row keeps whatever clickability and visibility
                    // the layout gives it.
                    if (TextUtils.equals("BrandAdmin", role)) {
                        binding.lineItemLayout.setClickable(true);
                        binding.lineItemLayout.setVisibility(View.VISIBLE);
                        binding.lineItemLayout.setOnClickListener(BizBillQueryActivity.this::storeList);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(WalletException error) {
            }
        });

        //获取当前日期
        binding.startDateValue.setText(BizBillQueryActivity.this.getCurrentDate());
        binding.endDateValue.setText(BizBillQueryActivity.this.getCurrentDate());

        //默认起止时间
        binding.startTimeValue.setText("00:00");
        binding.endTimeValue.setText("23:59");

        // dip2px converts the dp heights to pixels for the device density.
        selectedLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 2.0F));
        lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 1.0F));
    }

    /**
     * query parses the date texts with java.sql.Date.valueOf, which accepts only the
     * yyyy-[m]m-[d]d form. This helper and the date picker's date part must therefore produce that
     * form.
     */
    public String getCurrentDate() {
        return DateFormatUtils.formatDate(System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //重置
    public void reset(View view) {
        // Restores the default store, today's dates and the full-day times.
        binding.lineItemLayout.setRightText(defaultStoreName);
        storeName = defaultStoreName;
        storeNo = defaultStoreNo;
        //获取当前日期
        binding.startDateValue.setText(BizBillQueryActivity.this.getCurrentDate());
        binding.endDateValue.setText(BizBillQueryActivity.this.getCurrentDate());

        //默认起止时间
        binding.startTimeValue.setText("00:00");
        binding.endTimeValue.setText("23:59");

        // Passing false styles every tab and underline as unselected, including the first
        // argument.
        highlightText(binding.startTimeTab, false, binding.endDateTab, binding.endTimeTab, binding.startDateTab);
        highlightLine(binding.endDateLine, false, binding.startDateLine, binding.endTimeLine, binding.startTimeLine);
    }

    /**
     * Gives a line the 1dp height and the gray color used for unselected tabs.
     */
    private void setLineGray(View view) {
        view.setLayoutParams(lineParams);
        view.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
    }

    /**
     * 设置下划线
     *
     * @param selectedline 哪个被选中
     * @param view2        其它的view去掉下划线
     * @param view3        其它的view去掉下划线
     * @param view4        其它的view去掉下划线
     */
    private void highlightLine(View selectedline, boolean isEndDay, View view2, View view3, View view4) {
        // The flag only controls whether the first view gets the 2dp, core_origin-colored
        // underline. With false it is styled like the other three.
        selectedline.setLayoutParams(isEndDay ? selectedLineParams : lineParams);
        selectedline.setBackgroundColor(getResources().getColor(isEndDay ? R.color.core_origin : R.color.core_bg_time_line_gray));

        setLineGray(view2);
        setLineGray(view3);
        setLineGray(view4);
    }

    /**
     * 选择后高亮显示
     *
     * @param selectedText  选中的文字
     * @param view2         其它的更新颜色
     * @param view3         其它的更新颜色
     * @param view4         其它的更新颜色
     */
    private void highlightText(TextView selectedText, boolean isEndDay, TextView view2, TextView view3, TextView view4) {
        // With true, the first view gets core_origin text; with false, it gets the same color as
        // the others.
        selectedText.setTextColor(getResources().getColor(isEndDay ? R.color.core_origin : R.color.core_text_main_light));

        view2.setTextColor(getResources().getColor(R.color.core_text_main_light));
        view3.setTextColor(getResources().getColor(R.color.core_text_main_light));
        view4.setTextColor(getResources().getColor(R.color.core_text_main_light));
    }

    /**
     * 设置粗体
     */
    private void emboldenTab(TextView selectedText, boolean bold, TextView view2, TextView view3, TextView view4) {
        // Bolding uses the paint's fake-bold flag. The other three tabs are always cleared, so at
        // most one tab is bold after a call.
        selectedText.getPaint().setFakeBoldText(bold);

        view2.getPaint().setFakeBoldText(false);
        view3.getPaint().setFakeBoldText(false);
        view4.getPaint().setFakeBoldText(false);
    }

    /**
     * A view with id endDate styles the end-date tab; any other view is treated as the start date.
     * The picked value's date part is written into the tapped view itself, so that view must be a
     * TextView.
     */
    public void setDay(final View view) {
        if (view.getId() == R.id.endDate) {
            emboldenTab(binding.endDateTab, true, binding.startDateTab, binding.endTimeTab, binding.startTimeTab);

            highlightText(binding.endDateTab, true, binding.startDateTab, binding.endTimeTab, binding.startTimeTab);
            highlightLine(binding.endDateLine, true, binding.startDateLine, binding.endTimeLine, binding.startTimeLine);
        } else {
            emboldenTab(binding.startDateTab, true, binding.endDateTab, binding.endTimeTab, binding.startTimeTab);

            highlightText(binding.startDateTab, true, binding.endDateTab, binding.endTimeTab, binding.startTimeTab);
            highlightLine(binding.startDateLine, true, binding.endDateLine, binding.endTimeLine, binding.startTimeLine);
        }
        // The picker range starts 30 days before now and ends at the current minute. Example:
        // picking "yyyy-MM-dd HH:mm" text whose date is three days ago writes only the part before
        // the space.
        Date date = DateUtils.minusDays(new Date(), 30);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String startDateTimeStr = simpleDateFormat.format(date);
        String endDateTimeStr = DateFormatUtils.formatMillis(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm");
        // 选中后只显示日期部分
        pickerDialog = new DatePickerDialog(view.getContext(),
                dateTime -> ((TextView) view).setText(dateTime.split(" ")[0]), startDateTimeStr, endDateTimeStr);
        pickerDialog.setShowTime(false);
        pickerDialog.setCancelable(false);
        // The dialog opens positioned on the current minute.
        pickerDialog.show(endDateTimeStr);
    }

    /**
     * A view with id endTime styles the end-time tab; any other view is treated as the start time.
     * Only the text after the first space, the "HH:mm" part, is written into the tapped view.
     */
    public void setTime(final View view) {
        if (view.getId() == R.id.endTime) {
            emboldenTab(binding.endTimeTab, true, binding.startDateTab, binding.endDateTab, binding.startTimeTab);

            highlightText(binding.endTimeTab, true, binding.startDateTab, binding.endDateTab, binding.startTimeTab);
            highlightLine(binding.endTimeLine, true, binding.startDateLine, binding.endDateLine, binding.startTimeLine);
        } else {
            emboldenTab(binding.startTimeTab, true, binding.endDateTab, binding.endTimeTab, binding.startDateTab);

            highlightText(binding.startTimeTab, true, binding.endDateTab, binding.endTimeTab, binding.startDateTab);
            highlightLine(binding.startTimeLine, true, binding.endDateLine, binding.endTimeLine, binding.startDateLine);
        }
        // The trailing space in the pattern lets "23:59" be appended directly, so the picker's
        // upper bound is the last minute of today.
        String endDateStr = DateFormatUtils.formatMillis(System.currentTimeMillis() + "", "yyyy-MM-dd ");
        String endDateTimeStr = endDateStr + "23:59";
        // 选中后只显示时间部分
        pickerDialog = new DatePickerDialog(view.getContext(),
                dateTime -> ((TextView) view).setText(dateTime.split(" ")[1]), "2012-01-01 00:00", endDateTimeStr);
        pickerDialog.setCancelable(false);
        pickerDialog.setShowDate(true);
        pickerDialog.show(DateFormatUtils.formatMillis(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm"));
    }

    public void query(View view) {
        // Date and time are joined with a space. When both texts of a pair are empty the result is
        // exactly " ", which the check below looks for.
        String startDateTime = binding.startDateValue.getText().toString() + " " + binding.startTimeValue.getText().toString();
        String endDateTime = binding.endDateValue.getText().toString() + " " + binding.endTimeValue.getText().toString();
        // This fires only when both the date and the time of a pair are empty. A pair with just
        // one part empty passes.
        if (TextUtils.equals(" ", endDateTime) || TextUtils.equals(" ", startDateTime)) {
            displayToast("请将查询条件填写完整");
        } else {
            // valueOf throws IllegalArgumentException when the text is not in yyyy-[m]m-[d]d form.
            java.sql.Date startDate = java.sql.Date.valueOf(binding.startDateValue.getText().toString());
            java.sql.Date endDate = java.sql.Date.valueOf(binding.endDateValue.getText().toString());
            // Only the date parts are compared, so equal dates pass whatever the times are.
            if (startDate.after(endDate)) {
                displayToast("起始日期必须小于结束日期!");
                return;
            }
            // The store sent is the current selection. That is the user's own store unless a
            // different one came back from the picker.
            BizBillQueryResultActivity.start(this, startDateTime, endDateTime, null, null, null, null, storeNo, storeName);
        }
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Request code 2 ties the picker's answer to the check in onActivityResult. The current name
     * and the haveAllStore flag are passed as extras.
     */
    public void storeList(View view) {
        Intent intent = new Intent(view.getContext(), StoreListActivity.class);
        intent.putExtra("storeName", storeName);
        intent.putExtra("haveAllStore", true);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A selection is taken only for request 2 with result code 1 and non-null data. Any other
        // result leaves the store unchanged.
        if (requestCode == 2 && resultCode == 1 && data != null) {
            binding.lineItemLayout.setRightText(data.getStringExtra("storeName"));
            storeName = data.getStringExtra("storeName");
            storeNo = data.getStringExtra("storeNo");
        }
    }
}
