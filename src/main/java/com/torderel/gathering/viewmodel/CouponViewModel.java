/*
 * Holds the observable state of a coupon screen and fills it from a privilege calculation request.
 * calcPrivilege sends the store, amounts, codes and bonus choice to GatheringRequestManager. On
 * success the callback passes the reply to applyResponse; on failure it shows a scan result or
 * marks the coupon unusable. applyResponse resets the coupon, VIP and discount selections, sets
 * them from the reply's entries, computes the discount amount and pushes logo, background color
 * and bonus state to the owning CouponsActivity. setStore must be called before calcPrivilege,
 * which otherwise logs and returns, and totalAmount must be set because applyResponse parses it.
 */
package com.torderel.gathering.viewmodel;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.TextUtils;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.AmountFormatter;
import com.torderel.gathering.CouponsActivity;
import com.torderel.gathering.R;
import com.torderel.gathering.io.GatheringRequestManager;
import com.torderel.gathering.io.GatheringUiAction;
import com.torderel.gathering.io.model.CalcPrivilegeDetailResponse;
import com.torderel.gathering.io.model.StoreResponse;
import com.torderel.wallet.kits.photo.StringUtils;
import logging.core.api.Logger;

import java.util.Locale;

public class CouponViewModel {

    public final ObservableField<Boolean> loading = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> payEnough = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> discountEnough = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> couponVisible = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> usable = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> useBonus = new ObservableField<Boolean>(true);
    public ObservableField<Boolean> couponSelected = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> vipCouponSelected = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> discountSelected = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> amountExceeded = new ObservableField<Boolean>(false);
    public ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> couponDetail = new ObservableField<>();
    public ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> vipDetail = new ObservableField<>();
    public ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> discountDetail = new ObservableField<>();
    public ObservableField<String> vipDesc = new ObservableField<String>();
    public ObservableField<String> couponLabel = new ObservableField<String>();
    public ObservableField<String> discountRate = new ObservableField<String>();
    public ObservableField<String> discountText = new ObservableField<String>();
    public ObservableField<Boolean> discountCoupon = new ObservableField<Boolean>(false);
    private CouponsActivity activity;
    private String couponCode;
    /**
     * True when the last request carried a VIP code; the callback uses it to choose its failure
     * handling.
     */
    private boolean vipCodeMode;
    private String totalAmount;
    private String prepayAmount;
    private StoreResponse.Store store;
    /**
     * One callback serves every calcPrivilege request and reads couponCode and vipCodeMode as they
     * are when the reply arrives, so a newer request may already have changed them.
     */
    private GatheringUiAction<CalcPrivilegeDetailResponse> privilegeCallback = new GatheringUiAction<CalcPrivilegeDetailResponse>() {
        @Override
        public void onSuccess(CalcPrivilegeDetailResponse result) {
            onPrivilegeResult(result);
        }

        public void onPrivilegeResult(CalcPrivilegeDetailResponse result) {
            // The coupon area is shown only when a coupon code was sent, though applyResponse
            // shows it again for any type 1 entry.
            couponVisible.set(!TextUtils.isEmpty(couponCode));
            applyResponse(result);
        }

        @Override
        public void onFailed(HttpException e) {
            // With a VIP code the coupon area is hidden and the activity shows a scan result: one
            // specific error code maps to a fixed string resource, and any other error shows the
            // server message.
            if (vipCodeMode) {
                couponVisible.set(false);
                activity.setBackgroundColor(Color.WHITE);
                if ("GOODA-PS012".equals(e.getCode())) {
                    activity.openScanResult(activity.getString(R.string.scan_right_vip_coupon));
                } else {
                    activity.openScanResult(e.getMessage());
                }
            } else {
                // Without a VIP code the coupon area stays visible but is marked unusable.
                couponVisible.set(true);
                usable.set(false);
                activity.setBackgroundColor(Color.WHITE);
            }
        }
    };

    public CouponViewModel(CouponsActivity activity) {
        this.activity = activity;
    }

    public void setStore(StoreResponse.Store store) {
        this.store = store;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> getCouponDetail() {
        return couponDetail;
    }

    public ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> getVipDetail() {
        return vipDetail;
    }

    public ObservableField<CalcPrivilegeDetailResponse.PrivilegeDetail> getDiscountDetail() {
        return discountDetail;
    }

    public void calcPrivilege(String code, String vipCode) {
        if (store == null) {
            Logger.e("当前门店不能为空");
            return;
        }
        // A null or empty vipCode selects the non-VIP failure path.
        vipCodeMode = !TextUtils.isEmpty(vipCode);
        couponCode = code;
        // useBonus is sent as "1" or "0"; the brand merchant argument is mchtNo when it equals
        // brandMchtNo and brandMchtNo otherwise; both amounts go through StringUtils.cleanAmount.
        GatheringRequestManager.getInstance().calcPrivilegeDetail("", "", code, vipCode,
                store.mchtNo, store.mchtName, TextUtils.equals(store.mchtNo, store.brandMchtNo) ?
                        store.mchtNo : store.brandMchtNo, store.storeNo, store.storeName, useBonus.get() ? "1" : "0",
                StringUtils.cleanAmount(totalAmount), StringUtils.cleanAmount(prepayAmount), 0,
                10, "1", privilegeCallback);
    }

    public void applyResponse(CalcPrivilegeDetailResponse response) {
        // A null response, or a reply arriving after the activity is finishing, changes nothing.
        if (response == null || activity == null || activity.isFinishing()) {
            return;
        }
        // All selections and details are cleared first, so types missing from this reply do not
        // keep earlier values.
        couponSelected.set(false);
        couponDetail.set(null);
        activity.setBackgroundColor(Color.WHITE);
        vipCouponSelected.set(false);
        vipDetail.set(null);
        discountSelected.set(false);
        discountDetail.set(null);
        boolean usable = false;
        // Entries are handled in order, and a later entry of the same type overwrites the detail
        // set by an earlier one.
        for (CalcPrivilegeDetailResponse.PrivilegeDetail privilegeDetail : response.list) {
            if (privilegeDetail == null) {
                Logger.d("优惠为空，总共=" + response.list.size());
                continue;
            }
            // Type 1 is the coupon: it fills the label, rate, logo and background color and makes
            // the result usable in any state; Color.parseColor throws IllegalArgumentException if
            // color cannot be parsed.
            if ("1".equals(privilegeDetail.type)) {
                couponDetail.set(privilegeDetail);
                couponLabel.set(buildCouponLabel());
                discountRate.set(formatCouponDiscount());
                activity.setStoreLogo(couponDetail.get().logUrl);
                activity.setBackgroundColor(Color.parseColor(privilegeDetail.color));
                couponVisible.set(true);
                // Only a coupon in state 1 updates the activity's bonus checkbox from
                // response.useBonus.
                if ("1".equals(privilegeDetail.state)) {
                    couponSelected.set(true);
                    activity.setBonusChecked("1".equals(response.useBonus));
                    usable = true;
                } else {
                    couponSelected.set(false);
                    usable = true;
                }
            }
            // Type 2 and type 3 details are stored only for entries in state 1.
            if ("1".equals(privilegeDetail.state)) {
                if ("2".equals(privilegeDetail.type)) {
                    vipCouponSelected.set(true);
                    vipDetail.set(privilegeDetail);
                    vipDesc.set(buildVipDesc());
                } else if ("3".equals(privilegeDetail.type)) {
                    // discountCoupon is true only when couponType is exactly DISCOUNT.
                    if (TextUtils.equals("DISCOUNT", privilegeDetail.couponType)) {
                        discountCoupon.set(true);
                    } else {
                        discountCoupon.set(false);
                    }
                    discountSelected.set(true);
                    discountDetail.set(privilegeDetail);
                }
            } else if ("2".equals(privilegeDetail.state)) {
                Logger.d("本次不可用");
            } else {
                Logger.d("未满足使用条件");
            }
        }
        // amountExceeded is true only when both a coupon and a VIP detail exist and the coupon
        // amount is lower, for example 500 against 800.
        if (couponDetail.get() != null && vipDetail.get() != null
                && couponDetail.get().amount < vipDetail.get().amount) {
            amountExceeded.set(true);
        } else {
            amountExceeded.set(false);
        }
        // 总金额减去实付金额为优惠的金额
        long discountVal = Long.valueOf(StringUtils.cleanAmount(totalAmount)) - response.resultAmount;
        Logger.d("总金额：" + totalAmount + "  实付金额：" + response.resultAmount / 100.0 + "  优惠金额分：" + discountVal + "  优惠：" + AmountFormatter.format(discountVal));
        // Both flags always hold the same value: true for a discount of zero or more, false when
        // the result exceeds the total.
        discountEnough.set(discountVal >= 0);
        payEnough.set(discountVal < 0 ? false : true);
        discountText.set(AmountFormatter.format(discountVal));

        // The local usable becomes true only through a type 1 entry.
        this.usable.set(usable);
    }

    /**
     * dpType "1" builds threshold text from dpLeastAmount and dpReduceAmount; any other type
     * divides dpDiscount by ten, so "85" becomes 8.5, and a null dpDiscount shows as 0 before the
     * discount suffix.
     */
    private String buildVipDesc() {
        return String.valueOf(1).equals(vipDetail.get().dpType)
                ? (activity.getString(R.string.coupon_pay_left)
                + AmountFormatter.format(vipDetail.get()
                .dpLeastAmount)
                + activity.getString(R.string.coupon_pay_right)
                + AmountFormatter.format(vipDetail
                .get().dpReduceAmount))
                : ((vipDetail.get().dpDiscount == null ? 0
                : String.format(Locale.CHINA,
                "%.1f", Float.valueOf(vipDetail.get().dpDiscount) / 10)))
                + activity.getString(R.string.gathering_discount);
    }

    /**
     * Joins levelName, a separator and the discount to one decimal, so "9" becomes 9.0; unlike
     * buildVipDesc the value is not divided by ten, and null gives 0.0.
     */
    private String buildCouponLabel() {
        return couponDetail.get().levelName + activity.getString(R.string.split_vertical) +
                String.format(Locale.CHINA, "%.1f", couponDetail.get().discount == null ? 0 : Float.valueOf(couponDetail.get().discount))
                + activity.getString(R.string.gathering_discount);
    }

    /**
     * Gives the same number as buildCouponLabel without label text; Locale.CHINA keeps a dot as
     * the decimal separator whatever the device locale.
     */
    private String formatCouponDiscount() {
        return String.format(Locale.CHINA, "%.1f", couponDetail.get().discount == null ? 0 : Float.valueOf(couponDetail.get().discount));
    }
}
