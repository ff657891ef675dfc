package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

import com.torderel.storevalue.AmountUtils;
import com.torderel.storevalue.FlagUtils;

/**
 * Observable fields bound to the detail layout; the amount setters format their long values before
 * setting them, so bindings always receive display strings.
 */
public class StoreValueHomeViewModel {
    public final ObservableField<Boolean> processing = new ObservableField<>(false);
    public final ObservableField<Boolean> inputValid = new ObservableField<>();

    public void setProcessing(boolean processing) {
        this.processing.set(processing);
    }

    /**
     * inputValid holds whatever FlagUtils.isOne returns for the raw flag string, not the string
     * itself.
     */
    public void setInputValid(String valid) {
        this.inputValid.set(FlagUtils.isOne(valid));
    }

    public final ObservableField<String> rechargeAmount = new ObservableField<>();
    public final ObservableField<String> presentAmount = new ObservableField<>();
    public final ObservableField<String> payer = new ObservableField<>();//储值付款人
    public final ObservableField<String> balanceText = new ObservableField<>();

    public void setRechargeAmount(long rechargeAmount) {
        this.rechargeAmount.set(AmountUtils.formatAmount(rechargeAmount));
    }

    public void setPresentAmount(long presentAmount) {
        this.presentAmount.set(AmountUtils.formatAmount(presentAmount));
    }

    public void setPayer(String payer) {
        this.payer.set(payer);
    }

    /**
     * The argument goes through maskMobile, so callers pass a mobile number here rather than a
     * finished balance text.
     */
    public void setBalanceText(String balanceText) {
        this.balanceText.set(AmountUtils.maskMobile(balanceText));
    }

    public final ObservableField<String> bonus = new ObservableField<>();
    public final ObservableField<String> totalText = new ObservableField<>();

    public void setBonus(long bonus) {
        this.bonus.set(AmountUtils.formatAmount(bonus));
    }

    /**
     * Shown as the plain number via String.valueOf, without the amount formatting the other
     * setters apply.
     */
    public void setTotalText(long totalText) {
        this.totalText.set(String.valueOf(totalText));
    }

    //收款信息
    public final ObservableField<String> storeName = new ObservableField<>();//商家名称
    public final ObservableField<String> cashierName = new ObservableField<>();//Cashier name
    public final ObservableField<String> transNo = new ObservableField<>();//transaction number
    public final ObservableField<String> remark = new ObservableField<>();//充值方式
    public final ObservableField<String> status = new ObservableField<>();//交易时间
    public final ObservableField<String> description = new ObservableField<>();//充值单号

    public void setStoreName(String storeName) {
        this.storeName.set(storeName);
    }

    public void setCashierName(String cashierName) {
        this.cashierName.set(cashierName);
    }

    public void setTransNo(String transNo) {
        this.transNo.set(transNo);
    }

    public void setRemark(String remark) {
        this.remark.set(remark);
    }

    public void setStatus(String status) {
        this.status.set(status);
    }

    public void setDescription(String description) {
        this.description.set(description);
    }
}
