/*
 * Backs one row of the recharge or consume record list. The recharge flag fixed in the constructor
 * decides how the title is built and which details screen a click opens. bindRecord fills the row
 * from a record, and bindDayAmount fills day and amount from a day summary.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;
import android.view.View;

import com.torderel.storevalue.AmountUtils;
import com.torderel.storevalue.StoreValueConsumeDetailsActivity;
import com.torderel.storevalue.StoreValueContext;
import com.torderel.storevalue.StoreValueRechargeDetailsActivity;
import com.torderel.storevalue.io.model.RecordResponse;
import com.torderel.storevalue.R;

public class RecordItemViewModel {
    private boolean recharge;

    public RecordItemViewModel(boolean recharge) {
        this.recharge = recharge;
    }

    public final ObservableField<String> day = new ObservableField<>();

    public void setDay(String day) {
        this.day.set(day);
    }

    public final ObservableField<String> amount = new ObservableField<>();

    public void setAmount(long amount) {
        this.amount.set(AmountUtils.formatAmount(amount));
    }

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> transTime = new ObservableField<>();

    public void setTransTime(String transTime) {
        this.transTime.set(transTime);
    }

    /**
     * Keeps only AmountUtils.getSecondToken of the raw time string.
     */
    private String formatTime(String transTime) {
        return AmountUtils.getSecondToken(transTime);
    }

    public final ObservableField<String> orderAmount = new ObservableField<>();

    public void setOrderAmount(long orderAmount) {
        this.orderAmount.set(AmountUtils.formatAmount(orderAmount));
    }

    public final ObservableField<String> transStatus = new ObservableField<>();

    public void setTransStatus(String transStatus) {
        this.transStatus.set(transStatus);
    }

    public void bindDayAmount(RecordResponse.DayAmountInfo dayAmountInfo) {
        setDay(dayAmountInfo.day);
        setAmount(dayAmountInfo.amount);
    }

    public void bindPayment(String payTypeText, String mobile, String name) {
        // A recharge row shows the pay type text as it is. A consume row formats the masked mobile
        // and the name into the consume_item_title string.
        if (recharge) {
            title.set(payTypeText);
        } else {
            String current = StoreValueContext.getInstance().getFormattedString(R.string.consume_item_title, AmountUtils.maskMobile(mobile), name);
            title.set(current);
        }
    }

    public void bindRecord(RecordResponse.Record record) {
        // Stored first so a click opens the record this row shows.
        recordId = record.id;
        bindPayment(record.payType, record.mobile, record.username);
        setTransTime(formatTime(record.transTime));
        setOrderAmount(record.orderAmount);
        setTransStatus(record.transStatusTxt);
    }

    /**
     * Holds the default 0 until bindRecord runs, and onDetailsClick would then open id 0.
     */
    public long recordId;

    public void onDetailsClick(View view) {
        if (recharge) {
            StoreValueRechargeDetailsActivity.start(view.getContext(), recordId);
        } else {
            StoreValueConsumeDetailsActivity.start(view.getContext(), recordId);
        }
    }
}
