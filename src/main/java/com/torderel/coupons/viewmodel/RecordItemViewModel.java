/*
 * Turns one coupon record, or one day's total, into display strings held in data-binding fields
 * for a record list row. bindRecord runs each raw record field through a private formatter and
 * then its public setter, while bindDayAmount does the same for the day and amount fields. The
 * isIssue flag, fixed at construction, picks between the issue and cancellation wording for the
 * amount.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;

import com.torderel.coupons.AppContext;
import com.torderel.coupons.R;
import com.torderel.coupons.TextFormatUtils;
import com.torderel.coupons.model.RecordResponse;

public class RecordItemViewModel {

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> typeName = new ObservableField<>();

    public final ObservableField<String> couponId = new ObservableField<>();

    public final ObservableField<String> useDate = new ObservableField<>();

    public final ObservableField<String> day = new ObservableField<>();

    public final ObservableField<String> amount = new ObservableField<>();

    /**
     * Set once in the constructor; only formatAmount reads it.
     */
    private boolean isIssue;

    public RecordItemViewModel(boolean isIssue) {
        this.isIssue = isIssue;
    }

    public void setTitle(String editTitle) {
        title.set(editTitle);
    }

    /**
     * Only CASH and DISCOUNT wrap the title in a formatted string, and CASH first passes value
     * through trimLastTwoDigits; any other type returns issueTo unchanged. A null couponsType
     * throws NullPointerException, because a switch on a null String does.
     */
    private String buildTitle(String issueTo, String value, String couponsType) {
        String titleContent = issueTo;
        switch (couponsType) {
            case "CASH":
                titleContent = AppContext.getInstance().getFormattedString(R.string.coupon_cash_title, issueTo,
                        TextFormatUtils.trimLastTwoDigits(value));
                break;
            case "DISCOUNT":
                titleContent = AppContext.getInstance().getFormattedString(R.string.coupon_discount_title, issueTo, value);
                break;
        }
        return titleContent;
    }

    public void setTypeName(String editTypeName) {
        typeName.set(editTypeName);
    }

    /**
     * Maps the five known type codes to localized labels; an unknown code yields null, which
     * clears the bound field. A null code throws, as in buildTitle.
     */
    private String resolveTypeName(String couponsType) {
        String typeName = null;
        switch (couponsType) {
            case "CASH":
                typeName = AppContext.getInstance().getString(R.string.coupon_cash);
                break;
            case "DISCOUNT":
                typeName = AppContext.getInstance().getString(R.string.coupon_discount);
                break;
            case "GENERAL_COUPON":
                typeName = AppContext.getInstance().getString(R.string.coupon_general);
                break;
            case "GIFT":
                typeName = AppContext.getInstance().getString(R.string.coupon_gift);
                break;
            case "GROUPON":
                typeName = AppContext.getInstance().getString(R.string.coupon_groupon);
                break;
        }
        return typeName;
    }

    public void setCouponId(String editCouponId) {
        couponId.set(editCouponId);
    }

    private String formatCouponId(String couponId) {
        String formattedCouponId = AppContext.getInstance().getFormattedString(R.string.coupon_id, couponId);
        return formattedCouponId;
    }

    public void setUseDate(String editUseDate) {
        useDate.set(editUseDate);
    }

    /**
     * useDate shows only the part of the time string that TextFormatUtils.getTimePart returns.
     */
    private String formatDate(String timeStr) {
        return TextFormatUtils.getTimePart(timeStr);
    }

    public void setDay(String editDay) {
        day.set(editDay);
    }

    public void setAmount(String editAmount) {
        amount.set(editAmount);
    }

    /**
     * The integer goes in as a format argument, into the issue string when isIssue is true and
     * into the cancellation string otherwise.
     */
    private String formatAmount(int amountValue) {
        return AppContext.getInstance().getFormattedString(isIssue ? R.string.coupon_issue_amount : R.string
                .coupon_cancellation_amount, amountValue);
    }

    /**
     * Sets only day and amount; the record fields keep whatever they held.
     */
    public void bindDayAmount(RecordResponse.DayAmountInfo dayAmountInfo) {
        setDay(dayAmountInfo.day);
        setAmount(formatAmount(dayAmountInfo.amount));
    }

    /**
     * Fills title, typeName, couponId and useDate from one record; day and amount are left
     * untouched here.
     */
    public void bindRecord(RecordResponse.Record record) {
        setTitle(buildTitle(record.title, record.value, record.couponsType));
        setTypeName(resolveTypeName(record.couponsType));
        setCouponId(formatCouponId(record.couponId));
        setUseDate(formatDate(record.useDate));
    }
}
