/*
 * Loads one consume record by id through StoreValueDataSource and copies the response into
 * bindable fields when it arrives. The five privilege values arrive as longs and are stored as
 * strings formatted by AmountUtils.formatAmount. attach and detach forward the activity lifecycle
 * to the request callback. getDetail returns the last response, or null before any has arrived.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;

import com.torderel.core.component.BaseActivity;
import com.torderel.storevalue.AmountUtils;
import com.torderel.storevalue.DeviceModelUtils;
import com.torderel.storevalue.StoreValueConsumeDetailsActivity;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;
import com.torderel.storevalue.io.model.ConsumeDetail;

/**
 * Inherited fields hold the detail data shared with the recharge screen. handleDetail decides
 * which value fills each field.
 */
public class ConsumeDetailViewModel extends BaseDetailViewModel {
    public final ObservableField<String> privilegeAmount = new ObservableField<>();//总优惠的现金

    /**
     * Formats the raw long before storing it, so the bound view only ever sees the formatted
     * string; the other privilege setters work the same way.
     */
    public void setPrivilegeAmount(long privilegeAmount) {
        this.privilegeAmount.set(AmountUtils.formatAmount(privilegeAmount));
    }

    public final ObservableField<String> privilegeBonus = new ObservableField<>();//赠送的积分

    public void setPrivilegeBonus(long privilegeBonus) {
        this.privilegeBonus.set(AmountUtils.formatAmount(privilegeBonus));
    }


    public final ObservableField<String> privilegeDiscount = new ObservableField<>();

    public void setPrivilegeDiscount(long privilegeDiscount) {
        this.privilegeDiscount.set(AmountUtils.formatAmount(privilegeDiscount));
    }

    public final ObservableField<String> privilegeCoupon = new ObservableField<>();

    public void setPrivilegeCoupon(long privilegeCoupon) {
        this.privilegeCoupon.set(AmountUtils.formatAmount(privilegeCoupon));
    }

    public final ObservableField<String> privilegePaybill = new ObservableField<>();

    public void setPrivilegePaybill(long privilegePaybill) {
        this.privilegePaybill.set(AmountUtils.formatAmount(privilegePaybill));
    }

    private ConsumeDetail detail;

    /**
     * Used only to check whether the screen is still live when a response arrives. It is the
     * activity given to the constructor, separate from the one passed to attach.
     */
    private StoreValueConsumeDetailsActivity activity;

    public ConsumeDetailViewModel(StoreValueConsumeDetailsActivity activity) {
        this.activity = activity;
    }

    private StoreValueUiAction<ConsumeDetail> detailAction = new StoreValueUiAction<ConsumeDetail>() {
        @Override
        public void onSuccess(ConsumeDetail consumeDetail) {
            handleDetail(consumeDetail);
        }

        public void handleDetail(ConsumeDetail consumeDetail) {
            // A response that arrives after the screen is closing changes nothing, including the
            // stored detail.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Stores the raw response before the fields are filled, so getDetail returns the same
            // data that is shown.
            setDetail(consumeDetail);
            // Here printable reflects device support.
            setPrintable(DeviceModelUtils.isSupportedDevice());
            setTotalFee(consumeDetail.totalFee);
            setPrivilegeAmount(consumeDetail.privilegeAmount);
            setPrivilegeBonus(consumeDetail.privilegeBonus);
            setPrivilegeCoupon(consumeDetail.privilegeCoupon);
            setPrivilegeDiscount(consumeDetail.privilegeDiscount);
            setPrivilegePaybill(consumeDetail.privilegePaybill);
            setSnNo(consumeDetail.snNo);
            // success holds FlagUtils.isOne of the transaction status.
            setSuccess(consumeDetail.transStatus);
            setOrderAmount(consumeDetail.orderAmount);
            setPayer(consumeDetail.username);
            // The mobile number is masked inside setMobile.
            setMobile(consumeDetail.mobile);
            setBalance(consumeDetail.balance);
            // bonus is shown as a raw number without amount formatting.
            setBonus(consumeDetail.bonus);
            setStoreName(consumeDetail.storeName);
            setCashierName(consumeDetail.cashName);
            setTransNo(consumeDetail.transNo);
            setPayType(consumeDetail.payType);
            setTransTime(consumeDetail.transTime);
        }
    };


    public void attach(BaseActivity activity) {
        detailAction.attach(activity);
    }

    public void detach() {
        detailAction.detatch();
    }

    public ConsumeDetail getDetail() {
        return detail;
    }

    private void setDetail(ConsumeDetail detail) {
        this.detail = detail;
    }

    /**
     * Returns at once; the result reaches handleDetail through detailAction.
     */
    public void loadDetail(long id) {
        StoreValueDataSource.getInstance().getConsumeDetail(id, detailAction);
    }
}
