/*
 * Builds the batch-search form: start and end date and time, optional payment method and trade
 * status, and a store picker for users whose role is BrandAdmin. onCreateView loads user info for
 * the default store and role, fetches payment methods to turn into radio buttons, and fills in
 * today's dates. Clicking a date or time cell highlights it with setBoldTabs, setTabTextColors and
 * setIndicatorSelected, then opens a DatePickerDialog that writes the picked part back into that
 * cell. onSearch checks the dates, stores the criteria in the shared OrderRecordRequestModel
 * instance and opens the result activity with the same values as extras.
 */
package com.torderel.saturn.book.orderrecord;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.databinding.FragmentOrderSearchConditionBinding;
import com.torderel.core.component.BaseFragment;
import com.torderel.core.widget.DatePickerDialog;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.OrderRecordRequestModel;
import com.torderel.saturn.book.io.model.ResourceListResponse;
import com.torderel.saturn.book.util.DateUtils;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.DateFormatUtils;
import com.torderel.wallet.kits.photo.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSearchConditionFragment extends BaseFragment {

    private FragmentOrderSearchConditionBinding binding;
    private DatePickerDialog datePicker;
    /**
     * Underline heights for the four date and time cells: 2dp for the highlighted cell and 1dp for
     * the rest. Both are built in onCreateView and shared by every line view.
     */
    private LinearLayout.LayoutParams selectedLayoutParams;
    private LinearLayout.LayoutParams unselectedLayoutParams;
    private OrderRecordRequestModel orderRecordRequest;
    private String storeName;
    /**
     * The user-info store, kept so onReset can restore it after a pick from the store list.
     */
    private String defaultStoreName;
    private String storeNo;
    private String defaultStoreNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_search_condition, container, false);
        // User info arrives asynchronously. Until it does, storeName and storeNo are null and the
        // store item keeps its layout visibility.
        ModuleRequest userReq = ModuleRequest.createRequest("torderel://getUserInfo", getActivity());
        ModuleRouter.dispatch(userReq, new ModuleCallback() {//从UserInfo中获取storeNo
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    storeName = (String) result.get("storeName");
                    defaultStoreName = storeName;
                    storeNo = (String) result.get("storeNo");
                    defaultStoreNo = storeNo;
                    String s = (String) result.get("role");
                    // Only the BrandAdmin role gets a visible, clickable store item here; for
                    // other roles this listener is not set.
                    if (TextUtils.equals("BrandAdmin", s)) {
                        binding.storeItem.setClickable(true);
                        binding.storeItem.setVisibility(View.VISIBLE);
                        binding.storeItem.setOnClickListener(OrderSearchConditionFragment.this::onStoreClick);
                    }
                } catch (JSONException e) {
                    // A missing key skips every read after it. For example, without storeNo the
                    // role is not read and the store item stays as laid out.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(WalletException e) {

            }


        });
        // Shared instance; onSearch writes the criteria into it as well as into the intent.
        orderRecordRequest = OrderRecordRequestModel.getInstance();
        binding.setFragment(this);
        BookRepository bookRepository = new BookRepository();
        // Payment options come from the paymentMethod resource list. With an empty list the label
        // stays hidden and no options are added, so getPaymentType returns null.
        bookRepository.queryResourceList("paymentMethod", (new BookRequestCallback<List<ResourceListResponse>>() {//查询支付类型列表
            public void onStart(String originalRequest) {

            }
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(List<ResourceListResponse> resourceListResponses) {
                if (resourceListResponses.size() > 0) {
                    binding.payTypeText.setVisibility(View.VISIBLE);
                    Iterator iterator = resourceListResponses.iterator();
                    while (iterator.hasNext()) {
                        ResourceListResponse resourceListResponse = (ResourceListResponse) iterator.next();
                        // Each resource becomes one radio button showing resourceName, with
                        // resourceValue kept as its tag for getPaymentType.
                        addPaymentOption(resourceListResponse.resourceName, resourceListResponse.resourceValue);
                    }
                }
            }

        }));
        setDefaultDates();
        // Status buttons come from the layout, whereas the payment buttons are added at run time.
        binding.tradeStatusGroup.setOnCheckedChangeListener(this::onPayStatusChanged);
        selectedLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 2));
        unselectedLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 1));

        return binding.getRoot();
    }

    /**
     * Unbolds every status button, then bolds the checked one. When nothing is checked, as after
     * clearCheck in onReset, the lookup finds no view and all buttons stay plain.
     */
    void onPayStatusChanged(RadioGroup group, int checkedId) {
        int count = binding.tradeStatusGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = binding.tradeStatusGroup.getChildAt(i);
            ((RadioButton) view).getPaint().setFakeBoldText(false);
        }
        int childID = group.getCheckedRadioButtonId();
        // The checked button is found by id through the activity's view tree rather than from the
        // group itself.
        RadioButton currentRadioButton = (RadioButton) getActivity().findViewById(childID);
        if (currentRadioButton != null) {
            currentRadioButton.getPaint().setFakeBoldText(true);
        }
    }

    public String getStoreName() {
        return storeName;
    }

    public String getToday() {
        return DateFormatUtils.formatDate(System.currentTimeMillis());
    }

    //当前时间，格式为HH:mm
    private String getCurrentTimeOfDay() {
        // Characters 11 to 16 of a yyyy-MM-dd HH:mm string are the HH:mm part; for example, a
        // value ending in " 09:05" gives "09:05".
        return DateFormatUtils.formatMillis(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm").substring(11, 16);
    }

    private void addPaymentOption(String text, String value) {
        // Inflated with no parent, and the layout's root is cast directly, so radiobutton_payment
        // must have a RadioButton as its root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.radiobutton_payment, null);
        RadioButton radio = (RadioButton) view;
        radio.setText(text);
        radio.setTag(value);
        binding.payTypeLayout.addView(radio);
        // Set again on every add; each call replaces the previous listener with the same handler.
        binding.payTypeLayout.setOnCheckedChangeListener(this::onPaymentMethodChanged);
    }

    /**
     * Mirrors onPayStatusChanged for the payment group: unbolds every option, then bolds the
     * checked one.
     */
    void onPaymentMethodChanged(RadioGroup group, int checkedId) {
        int count = binding.payTypeLayout.getChildCount();
        int i;
        for (i = 0; i < count; i++) {
            View view = binding.payTypeLayout.getChildAt(i);
            ((RadioButton) view).getPaint().setFakeBoldText(false);
        }
        int currentID = group.getCheckedRadioButtonId();
        RadioButton currentRadioButton = (RadioButton) getActivity().findViewById(currentID);
        if (currentRadioButton != null) {
            currentRadioButton.getPaint().setFakeBoldText(true);
        }
    }

    //初始化默认日期
    private void setDefaultDates() {
        // Both dates default to today and the range runs from 00:00 to the current minute, the
        // same window OrderRecordFragment queries.
        binding.startDate.setText(getToday());   //设置开始日期
        binding.endDate.setText(getToday());   //设置结束日期
        binding.startTime.setText("00:00");//设置默认开始时间
        binding.endTime.setText(getCurrentTimeOfDay());    //设置结束时间
    }

    /**
     * 重置  按钮事件
     *
     * @param view
     */
    public void onReset(final View view) {
        setDefaultDates();
        // The three styling helpers each style their first view by the flag and reset the other
        // three. Passing false here returns all four cells to plain text, the default colour and
        // the thin gray line.
        setBoldTabs(binding.startTimeText, false, binding.endDateText, binding.endTimeText, binding.startDateText);
        // Drops any store chosen through StoreListActivity and returns to the user-info store.
        binding.storeItem.setRightText(defaultStoreName);
        storeName = defaultStoreName;
        storeNo = defaultStoreNo;
        //重置选择支付方式按钮
        binding.payTypeLayout.clearCheck();
        int count = binding.payTypeLayout.getChildCount();
        int i;
        for (i = 0; i < count; i++) {
            RadioButton childButton = (RadioButton) binding.payTypeLayout.getChildAt(i);
            childButton.getPaint().setFakeBoldText(false);
        }

        // 重置“交易状态”按钮
        binding.tradeStatusGroup.clearCheck();
        int countStatus = binding.tradeStatusGroup.getChildCount();
        int j;
        for (j = 0; j < countStatus; j++) {
            RadioButton childButton1 = (RadioButton) binding.tradeStatusGroup.getChildAt(j);
            childButton1.getPaint().setFakeBoldText(false);
        }
        setTabTextColors(binding.startTimeText, false, binding.endDateText, binding.endTimeText, binding.startDateText);
        setIndicatorSelected(binding.endDayLine, false, binding.startDayLine, binding.endTimeLine, binding.startTimeLine);

    }

    /**
     * 重置下面的线
     *
     * @param line
     */
    private void resetIndicator(View line) {
        // Applies the shared 1dp params, so every reset line holds the same LayoutParams instance.
        line.setLayoutParams(unselectedLayoutParams);
        line.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
    }

    /**
     * 选中下面的线
     *
     * @param line
     * @param selected
     */
    private void setIndicatorSelected(View line, boolean selected, View line2, View line3, View line4) {
        // The first line follows the selected flag and the other three are always reset, so at
        // most one indicator is highlighted after each call.
        line.setLayoutParams(selected ? selectedLayoutParams : unselectedLayoutParams);
        line.setBackgroundColor(getResources().getColor(selected ? R.color.core_origin : R.color.core_bg_time_line_gray));

        resetIndicator(line2);
        resetIndicator(line3);
        resetIndicator(line4);
    }

    /**
     * 设置四个TabText的颜色。
     *
     * @param startDate
     * @param selected
     * @param startTime
     * @param endDate
     * @param endTime
     */
    private void setTabTextColors(TextView startDate, boolean selected, TextView startTime, TextView endDate, TextView endTime) {
        // Only the first TextView can get the core_origin colour; the other three get
        // core_text_main_light whatever their parameter names say.
        startDate.setTextColor(getResources().getColor(selected ? R.color.core_origin : R.color.core_text_main_light));

        startTime.setTextColor(getResources().getColor(R.color.core_text_main_light));
        endDate.setTextColor(getResources().getColor(R.color.core_text_main_light));
        endTime.setTextColor(getResources().getColor(R.color.core_text_main_light));
    }

    //选择开始或结束日期
    public void onStartDateClick(View view) {
        // Serves both date cells: the end date when that view was clicked, otherwise the start
        // date. The matching cell is highlighted before the picker opens.
        if (view.getId() == R.id.endDate) {
            setBoldTabs(binding.endDateText, true, binding.startDateText, binding.endTimeText, binding.startTimeText);
            setTabTextColors(binding.endDateText, true, binding.startDateText, binding.endTimeText, binding.startTimeText);
            setIndicatorSelected(binding.endDayLine, true, binding.startDayLine, binding.endTimeLine, binding.startTimeLine);
        } else {
            setBoldTabs(binding.startDateText, true, binding.endDateText, binding.endTimeText, binding.startTimeText);
            setTabTextColors(binding.startDateText, true, binding.endDateText, binding.endTimeText, binding.startTimeText);
            setIndicatorSelected(binding.startDayLine, true, binding.endDayLine, binding.endTimeLine, binding.startTimeLine);
        }
        // The selectable range starts 30 days back, at minute precision.
        Date afterDay = DateUtils.minusDays(new Date(), 30);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String today = sdf.format(afterDay);
        // The picker starts at the current minute, which is also its upper bound. Its listener
        // writes into whichever view was clicked.
        String selectedDate = DateFormatUtils.formatMillis(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm");
        //只显示所选的日期部分
        datePicker = new DatePickerDialog(view.getContext(),
                date -> ((TextView) view).setText(date.split(" ")[0]), today, selectedDate);
        // The dialog cannot be dismissed by back or outside taps.
        datePicker.setCancelable(false);
        datePicker.setShowTime(false);
        datePicker.show(selectedDate);

    }

    //统一设置默认的字体样式
    private void setBoldTabs(TextView startDate, boolean bold, TextView startTime, TextView endDate, TextView endTime) {
        // The first argument gets the bold flag; the other three are always unbolded.
        startDate.getPaint().setFakeBoldText(bold);
        startTime.getPaint().setFakeBoldText(false);
        endDate.getPaint().setFakeBoldText(false);
        endTime.getPaint().setFakeBoldText(false);
    }

    //选择开始或结束时间
    public void onEndDateClick(View view) {
        String selectedDate;

        // Serves both time cells: the end time when that view was clicked, otherwise the start
        // time.
        if (view.getId() == R.id.endTime) {
            setBoldTabs(binding.endTimeText, true, binding.startDateText, binding.endDateText, binding.startTimeText);
            setTabTextColors(binding.endTimeText, true, binding.startDateText, binding.endDateText, binding.startTimeText);
            setIndicatorSelected(binding.endTimeLine, true, binding.startDayLine, binding.endDayLine, binding.startTimeLine);
        } else {
            setBoldTabs(binding.startTimeText, true, binding.endDateText, binding.endTimeText, binding.startDateText);
            setTabTextColors(binding.startTimeText, true, binding.endDateText, binding.endTimeText, binding.startDateText);
            setIndicatorSelected(binding.startTimeLine, true, binding.endDayLine, binding.endTimeLine, binding.startDayLine);
        }

        // The format ends in a space, so appending 23:59 gives the last minute of today as the
        // picker's upper bound.
        String today = DateFormatUtils.formatMillis(System.currentTimeMillis() + "", "yyyy-MM-dd ");
        String afterDay = today + "23:59";
        //只显示所选的时间部分
        datePicker = new DatePickerDialog(view.getContext(),
                date -> ((TextView) view).setText(date.split(" ")[1]),
                "2012-01-01 00:00", afterDay);
        datePicker.setShowTime(true);
        datePicker.setShowDate(false);
        // The picker starts at the current minute, and its listener writes into whichever view was
        // clicked.
        selectedDate = DateFormatUtils.formatMillis(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm");
        datePicker.show(selectedDate);

    }

    //查询Button事件
    public void onSearch(View view) {
        // startDate and startTime form the start; endDate and endTime form the end.
        String startTime = binding.startDate.getText().toString() + " " + binding.startTime.getText().toString();
        String endTime = binding.endDate.getText().toString() + " " + binding.endTime.getText().toString();
        // java.sql.Date.valueOf parses yyyy-[m]m-[d]d text and throws IllegalArgumentException on
        // anything else, so both date cells must hold that format.
        Date dateStart = java.sql.Date.valueOf(binding.startDate.getText().toString());
        Date dateEnd = java.sql.Date.valueOf(binding.endDate.getText().toString());
        // Only the dates are compared; the two times play no part in this check.
        if (dateStart.after(dateEnd)) {
            displayToast("起始日期必须小于结束日期!");
            return;
        }
        // Either value is null when no matching option is checked, and is passed on as null.
        String payMethod = getPaymentType();
        String payStatus = getPayStatus();
        orderRecordRequest.setStartTime(startTime);
        orderRecordRequest.setEndTime(endTime);
        orderRecordRequest.setPaymentType(payMethod);
        orderRecordRequest.setPayStatus(payStatus);


        // The result activity gets the criteria through these extras as well as through the shared
        // request model. storeNo is the user-info store or the last store picked.
        Intent intent = new Intent(getContext(), OrderSearchConditionResultActivity.class);
        intent.putExtra("mStartTime", startTime);
        intent.putExtra("mEndTime", endTime);
        intent.putExtra("payment", payMethod);
        intent.putExtra("payStatus", payStatus);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeNo", storeNo);
        startActivity(intent);
    }

    //获取选择支付方式
    public String getPaymentType() {
        // Returns the tag of the checked payment button, or null when none is checked; a
        // RadioGroup allows at most one checked button.
        String paymentValue = null;
        int count = binding.payTypeLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton checkTypeButton = (RadioButton) binding.payTypeLayout.getChildAt(i);
            if (checkTypeButton.isChecked()) {
                paymentValue = (String) checkTypeButton.getTag();
            }
        }
        return paymentValue;
    }

    //获取选择交易状态
    public String getPayStatus() {
        String payStatus = null;
        // The checks run in the order success, revoke, close, giving "1", "3" or "0"; with none
        // checked the status is null.
        if (binding.successRadio.isChecked()) {
            payStatus = "1";
        } else if (binding.revokeRadio.isChecked()) {
            payStatus = "3";
        } else if (binding.closeRadio.isChecked()) {
            payStatus = "0";
        }
        return payStatus;
    }

    //选择门店事件
    public void onStoreClick(View view) {
        Intent intent = new Intent(view.getContext(), StoreListActivity.class);
        intent.putExtra("storeName", storeName);
        // onActivityResult matches on request code 1.
        startActivityForResult(intent, 1);//跳转

    }

    //Activity的回调方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both codes must equal 1. RESULT_OK, which is -1, would not match, so the store list has
        // to return result code 1.
        if (requestCode == 1 && resultCode == 1) {//判断是否来自StoreListActivity的返回
            if (intent != null) {
                // Shows the picked name. The picked name and number replace the current values
                // until the next pick or onReset.
                binding.storeItem.setRightText(intent.getStringExtra("storeName"));
                storeName = intent.getStringExtra("storeName");
                storeNo = intent.getStringExtra("storeNo");
            }
        }

    }

}
