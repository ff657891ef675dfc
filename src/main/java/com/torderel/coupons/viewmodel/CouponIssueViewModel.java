/*
 * Loads one coupon by card id for the issue screen and turns the response into display text: a
 * title with its value, a use condition, validity, color, logo and QR code URL. loadIssueCoupon
 * sends the request, and issueCallback fills all the fields in one pass when the result arrives,
 * only while the constructor's activity is alive and not finishing. attachActivity must tie the
 * callback to an activity before loading, and detachActivity releases it.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.coupons.AppContext;
import com.torderel.coupons.R;
import com.torderel.coupons.CouponsIssueActivity;
import com.torderel.coupons.TextFormatUtils;
import com.torderel.coupons.io.CouponsDataSource;
import com.torderel.coupons.io.CouponsUiAction;
import com.torderel.coupons.model.CouponsIssueResponse;

public class CouponIssueViewModel {
    public final ObservableField<String> color = new ObservableField<>();
    public final ObservableField<String> logo = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Boolean> visible = new ObservableField<>();
    public final ObservableField<String> leastCostText = new ObservableField<>();
    public final ObservableField<String> validityText = new ObservableField<>();
    public final ObservableField<String> qrCodeUrl = new ObservableField<>();
    private CouponsIssueActivity activity;

    public CouponIssueViewModel(CouponsIssueActivity activity) {
        this.activity = activity;
    }

    private CouponsUiAction<CouponsIssueResponse.Result> issueCallback = new CouponsUiAction<CouponsIssueResponse.Result>() {
        @Override
        public void onSuccess(CouponsIssueResponse.Result result) {
            onIssueResult(result);
        }

        public void onIssueResult(CouponsIssueResponse.Result result) {
            if (activity != null && !activity.isFinishing()) {
                setColor(result.color);
                setLeastCost(buildUseCondition(result.leastCost, result.couponsType));
                setVisible(isCash(result.couponsType));
                setValidity(buildValidityText(result.validityType, result.startDate, result.endDate, result.fixDay));
                setLogo(result.logo);
                setQrCodeUrl(result.qrCodeUrl);
                setTitle(buildTitle(result.couponsType, result.title, result.value));
            }
        }
    };

    public void loadIssueCoupon(String cardId) {
        CouponsDataSource.getInstance().getIssueCoupon(cardId, issueCallback);
    }

    public void attachActivity(BaseActivity activity) {
        issueCallback.attach(activity);
    }

    public void detachActivity() {
        issueCallback.detatch();
    }

    /**
     * An empty or null color falls back to a fixed default, so the bound color is never empty.
     */
    public void setColor(String color) {
        this.color.set(TextUtils.isEmpty(color) ? "#ee903c" : color);
    }

    public void setLogo(String logo) {
        this.logo.set(logo);
    }

    public void setTitle(String text) {
        this.title.set(text);
    }

    /**
     * DISCOUNT and CASH combine the raw title with the value, CASH after
     * TextFormatUtils.trimLastTwoDigits; other types show the title unchanged. A null type throws
     * NullPointerException from the switch.
     */
    private String buildTitle(String couponsType, String title, String value) {
        String issueTitle = title;
        switch (couponsType) {
            case "DISCOUNT":
                issueTitle = AppContext.getInstance().getFormattedString(
                        R.string.issue_coupons_discount_title,
                        title, value);
                break;
            case "CASH":
                issueTitle = AppContext.getInstance().getFormattedString(
                        R.string.issue_coupons_cash_title,
                        title, TextFormatUtils.trimLastTwoDigits(value));
                break;
        }
        return issueTitle;
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    private boolean isCash(String couponsType) {
        return TextUtils.equals(couponsType, "CASH");
    }

    public void setLeastCost(String leastCost) {
        leastCostText.set(leastCost);
    }

    /**
     * Only CASH coupons get a use condition, with leastCost formatted by formatAmountFen; other
     * types get null, which matches setVisible(isCash) showing the row only for CASH.
     */
    private String buildUseCondition(long leastCost, String couponsType) {
        String useCondition = null;
        if (TextUtils.equals("CASH", couponsType)) {
            useCondition = AppContext.getInstance()
                    .getFormattedString(R.string.coupons_cash_use_condition, TextFormatUtils.formatAmountFen(leastCost));
        }
        return useCondition;
    }

    public void setValidity(String validity) {
        this.validityText.set(validity);
    }

    /**
     * validityType "1" shows the start and end dates through fixed_date_string_s, "2" shows
     * fixDay, and anything else gives null. This screen uses a different date string from the list
     * and check screens, and a null type throws NullPointerException.
     */
    private String buildValidityText(String validityType, String startDate, String endDate, long fixDay) {
        String text = null;
        switch (validityType) {
            case "1":
                text = AppContext.getInstance().getFormattedString(R.string.fixed_date_string_s, startDate, endDate);
                break;
            case "2":
                text = AppContext.getInstance().getFormattedString(R.string.fixed_days_string, fixDay);
                break;
        }
        return text;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl.set(qrCodeUrl);
    }

}
