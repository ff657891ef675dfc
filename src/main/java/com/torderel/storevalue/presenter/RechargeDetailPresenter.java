/*
 * Loads one recharge record and spreads it over bindable fields for the details screen.
 * loadRechargeDetail asks StoreValueDataSource for the record, and the response comes back on
 * detailCallback, which stores it and calls the setters, most of them inherited from
 * BaseDetailViewModel. attachActivity must run before loading for the callback's dialogs and login
 * redirect to work, and detachActivity releases that activity.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

import com.torderel.core.component.BaseActivity;
import com.torderel.storevalue.AmountUtils;
import com.torderel.storevalue.DeviceModelUtils;
import com.torderel.storevalue.StoreValueRechargeDetailsActivity;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;
import com.torderel.storevalue.io.model.RechargeDetail;

public class RechargeDetailPresenter extends BaseDetailViewModel {

    public final ObservableField<String> rechargeAmountText = new ObservableField<>();
    public final ObservableField<String> presenterAmountText = new ObservableField<>();
    public final ObservableField<String> orderNoText = new ObservableField<>();

    private StoreValueRechargeDetailsActivity activity;
    /**
     * Handles success here; failures fall to the StoreValueUiAction defaults.
     */
    private StoreValueUiAction<RechargeDetail> detailCallback = new StoreValueUiAction<RechargeDetail>() {
        @Override
        public void onSuccess(RechargeDetail result) {
            handleDetail(result);
        }

        public void handleDetail(RechargeDetail detail) {
            // Drops results that arrive after the screen has closed, so no field is set for a dead
            // view.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Stored before the fields are set, so getRechargeDetail returns the record currently
            // on screen.
            setRechargeDetail(detail);

            // Printing is offered only on supported devices, and this is checked again for each
            // response.
            setPrintable(DeviceModelUtils.isSupportedDevice());
            setSuccess(detail.transStatus);

            setTotalFee(detail.totalFee);
            setOrderAmount(detail.orderAmount);

            setRechargeAmountText(detail.rechargeAmount);
            setPresenterAmount(detail.presenterAmount);

            setPayer(detail.username);
            setMobile(detail.mobile);

            setBalance(detail.balance);
            setBonus(detail.bonus);

            setStoreName(detail.storeName);
            setSnNo(detail.snNo);

            setOrderNo(detail.orderNo);
            setCashierName(detail.cashName);

            setTransNo(detail.transNo);
            setPayType(detail.payType);

            setTransTime(detail.transTime);
        }
    };

    private RechargeDetail rechargeDetail;

    /**
     * Held apart from the callback's attached activity: this reference only gates result handling,
     * while attach controls the dialogs.
     */
    public RechargeDetailPresenter(StoreValueRechargeDetailsActivity activity) {
        this.activity = activity;
    }

    public void attachActivity(BaseActivity activity) {
        detailCallback.attach(activity);
    }

    public void detachActivity() {
        detailCallback.detatch();
    }

    public RechargeDetail getRechargeDetail() {
        return rechargeDetail;
    }

    private void setRechargeDetail(RechargeDetail rechargeDetail) {
        this.rechargeDetail = rechargeDetail;
    }

    public void loadRechargeDetail(long id) {
        StoreValueDataSource.getInstance().getRechargeDetail(id, detailCallback);
    }

    /**
     * Amounts arrive as long values and are turned into display text by AmountUtils.formatAmount.
     */
    public void setRechargeAmountText(long amount) {
        this.rechargeAmountText.set(AmountUtils.formatAmount(amount));
    }

    public void setPresenterAmount(long amount) {
        this.presenterAmountText.set(AmountUtils.formatAmount(amount));
    }

    public void setOrderNo(String orderNo) {
        this.orderNoText.set(orderNo);
    }
}
