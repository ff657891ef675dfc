/*
 * Holds the observable fields a detail binding watches, plus setters that convert raw values into
 * what the fields store. Amounts go through AmountUtils.formatAmount, the mobile through
 * maskMobile and the success flag through FlagUtils.isOne; other texts are stored unchanged. Each
 * setter calls ObservableField.set, which notifies registered bindings so they schedule a rebind.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

import com.torderel.storevalue.AmountUtils;
import com.torderel.storevalue.FlagUtils;

/**
 * Observable fields bound to the detail layout; the amount setters format their long values before
 * setting them, so bindings always receive display strings.
 */
public class BaseDetailViewModel {
    /**
     * Starts false, so a binding that reads it before setPrintable runs sees false.
     */
    public final ObservableField<Boolean> printable = new ObservableField<>(false);
    /**
     * Starts null; the recharge details binding unboxes null to false and shows the failed status
     * until setSuccess runs.
     */
    public final ObservableField<Boolean> success = new ObservableField<>();

    public void setPrintable(boolean printable) {
        this.printable.set(printable);
    }

    /**
     * success holds whatever FlagUtils.isOne returns for the raw flag string, not the string
     * itself.
     */
    public void setSuccess(String valid) {
        this.success.set(FlagUtils.isOne(valid));
    }

    /**
     * The amount fields hold already formatted text, so a binding sets them on views without
     * further conversion.
     */
    public final ObservableField<String> totalFee = new ObservableField<>();
    public final ObservableField<String> orderAmount = new ObservableField<>();
    public final ObservableField<String> payer = new ObservableField<>();//储值付款人
    public final ObservableField<String> mobile = new ObservableField<>();

    public void setTotalFee(long totalFee) {
        // Every long passed here, zero and negative included, goes straight to formatAmount; the
        // field never holds the raw number.
        this.totalFee.set(AmountUtils.formatAmount(totalFee));
    }

    public void setOrderAmount(long orderAmount) {
        this.orderAmount.set(AmountUtils.formatAmount(orderAmount));
    }

    public void setPayer(String payer) {
        this.payer.set(payer);
    }

    /**
     * The argument goes through maskMobile, so callers pass the unmasked mobile number.
     */
    public void setMobile(String mobile) {
        this.mobile.set(AmountUtils.maskMobile(mobile));
    }

    public final ObservableField<String> balance = new ObservableField<>();
    public final ObservableField<String> bonus = new ObservableField<>();

    public void setBalance(long balance) {
        this.balance.set(AmountUtils.formatAmount(balance));
    }

    /**
     * Shown as the plain number via String.valueOf, without the amount formatting the other
     * setters apply.
     */
    public void setBonus(long bonus) {
        this.bonus.set(String.valueOf(bonus));
    }

    //收款信息
    public final ObservableField<String> storeName = new ObservableField<>();//商家名称
    public final ObservableField<String> cashierName = new ObservableField<>();//Cashier name
    public final ObservableField<String> transNo = new ObservableField<>();//transaction number
    public final ObservableField<String> payType = new ObservableField<>();//充值方式
    public final ObservableField<String> transTime = new ObservableField<>();//交易时间
    public final ObservableField<String> snNo = new ObservableField<>();//终端号

    public void setStoreName(String storeName) {
        this.storeName.set(storeName);
    }

    public void setCashierName(String cashierName) {
        this.cashierName.set(cashierName);
    }

    public void setTransNo(String transNo) {
        this.transNo.set(transNo);
    }

    public void setPayType(String payType) {
        this.payType.set(payType);
    }

    public void setTransTime(String transTime) {
        this.transTime.set(transTime);
    }

    public void setSnNo(String snNo) {
        this.snNo.set(snNo);
    }
}
