/*
 * Bindable state of one row in the coupon list. bindCoupon converts a CouponsListResponse.Coupon
 * into display strings: a color that is defaulted when empty and passed through expandHexColor
 * when expired, a use condition, validity text, and the value with its unit. The click handlers
 * open the check or issue screen for the stored cardId. It holds no activity and reads strings
 * only through AppContext.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.torderel.coupons.AppContext;
import com.torderel.coupons.R;
import com.torderel.coupons.CouponsCheckActivity;
import com.torderel.coupons.CouponsIssueActivity;
import com.torderel.coupons.TextFormatUtils;
import com.torderel.coupons.model.CouponsListResponse;

public class CouponListItemViewModel {
    public final ObservableField<String> cardId = new ObservableField<>();
    public final ObservableField<String> color = new ObservableField<>();
    public final ObservableField<String> logo = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> leastCost = new ObservableField<>();
    public final ObservableField<String> validity = new ObservableField<>();
    public final ObservableField<Boolean> expired = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();
    public final ObservableField<String> unit = new ObservableField<>();

    public void setCardId(String cardId) {
        this.cardId.set(cardId);
    }

    public void setLogo(String logo) {
        this.logo.set(logo);
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setExpired(boolean expired) {
        this.expired.set(expired);
    }

    /**
     * Only the exact string "1" counts as expired; null or any other value does not.
     */
    private boolean isExpiredFlag(String expired) {
        return TextUtils.equals("1", expired);
    }

    public void setLeastCost(String leastCost) {
        this.leastCost.set(leastCost);
    }

    private String buildUseCondition(long leastCost, String couponsType) {
        String useCondition = null;
        if (TextUtils.equals("CASH", couponsType)) {
            useCondition = AppContext.getInstance()
                    .getFormattedString(R.string.coupons_cash_use_condition, TextFormatUtils.formatAmountFen(leastCost));
        }
        return useCondition;
    }

    public void setColor(String color) {
        this.color.set(color);
    }

    /**
     * An empty color takes the default first, so the expanded form for an expired coupon is always
     * computed from a non-empty color.
     */
    private String colorOrDefault(String color, boolean expired) {
        String fixedColor = TextUtils.isEmpty(color) ? "#ee903c" : color;
        return expired ? TextFormatUtils.expandHexColor(fixedColor) : fixedColor;
    }

    public void setValidity(String validity) {
        this.validity.set(validity);
    }

    /**
     * "1" formats the start and end dates, "2" formats fixDay, and other types give null; a null
     * type throws NullPointerException.
     */
    private String buildValidityText(String validityType, String startDate, String endDate, long fixDay) {
        String text = null;
        switch (validityType) {
            case "1":
                text = AppContext.getInstance().getFormattedString(R.string.fixed_date_string, startDate, endDate);
                break;
            case "2":
                text = AppContext.getInstance().getFormattedString(R.string.fixed_days_string, fixDay);
                break;
        }
        return text;
    }

    public void setValue(String value) {
        this.value.set(value);
    }

    /**
     * CASH values pass through trimLastTwoDigits; DISCOUNT and every other type keep the raw
     * value. A null type throws NullPointerException.
     */
    private String formatValue(String couponsType, String value) {
        String formatted = value;
        switch (couponsType) {
            case "DISCOUNT":
                break;
            case "CASH":
                formatted = TextFormatUtils.trimLastTwoDigits(value);
                break;
        }
        return formatted;
    }

    public void setUnit(String unit) {
        this.unit.set(unit);
    }

    /**
     * Only DISCOUNT and CASH have a unit; other types get null.
     */
    private String unitName(String couponsType) {
        String name = null;
        switch (couponsType) {
            case "DISCOUNT":
                name = AppContext.getInstance().getString(R.string.unit_discount);
                break;
            case "CASH":
                name = AppContext.getInstance().getString(R.string.unit_amount);
                break;
        }
        return name;
    }

    /**
     * Uses the cardId stored by bindCoupon, which is null before any binding.
     */
    public void onCheckClick(View view) {
        CouponsCheckActivity.start(view.getContext(), cardId.get());
    }

    public void onIssueClick(View view) {
        CouponsIssueActivity.start(view.getContext(), cardId.get());
    }

    /**
     * Every field is recomputed from the coupon, so rebinding a reused row replaces all earlier
     * values. isExpiredFlag feeds both the color and the expired flag.
     */
    public void bindCoupon(CouponsListResponse.Coupon coupon) {
        setCardId(coupon.cardId);
        setColor(colorOrDefault(coupon.color, isExpiredFlag(coupon.expired)));
        setLogo(coupon.logo);
        setTitle(coupon.title);
        setLeastCost(buildUseCondition(coupon.leastCost, coupon.couponsType));
        setValidity(buildValidityText(coupon.validityType, coupon.startDate, coupon.endDate, coupon.fixDay));
        setExpired(isExpiredFlag(coupon.expired));
        setValue(formatValue(coupon.couponsType, coupon.value));
        setUnit(unitName(coupon.couponsType));
    }
}
