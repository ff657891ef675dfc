/*
 * Turns a bill query response into display strings for the result screen. Each getter falls back
 * to a zero placeholder when the response, its result, or the needed field is missing.
 */
package com.torderel.saturn.book.businessrecord;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.torderel.saturn.R;
import com.torderel.saturn.book.AppContextHolder;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;

public class BizBillSummary {
    private String startTime;
    private String endTime;
    private BizBillDetailResponse response;

    public BizBillSummary(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setResponse(BizBillDetailResponse response) {
        this.response = response;
    }

    public boolean isEmpty() {
        // Every getter checks this first, so a summary without a response or a result never
        // dereferences null.
        return response == null || response.result == null;
    }

    public String getPeriod() {
        return TextUtils.concat(startTime, " 至 ", endTime).toString();
    }

    public String getBizAmountText() {
        // Both amount and count are needed; if either is missing, the fixed placeholder is
        // returned.
        if (!isEmpty() && response.result.bizAmount != null && response.result.bizCount != null) {
            return formatString(R.string.bizAmount, response.result.bizAmount, response.result
                    .bizCount);
        } else {
            return "0.00/0笔";
        }
    }

    public String getRefundText() {
        // Exact string comparisons also route an amount of "0.00" or a count of "0" to the
        // placeholder; a value such as "0.0" does not match and is still formatted.
        if (!isEmpty() && response.result.refundAmount != null && response.result.refundCount != null && !TextUtils
                .equals("0.00", response.result.refundAmount) && !TextUtils.equals
                ("0", response.result.refundCount)) {
            return formatString(R.string.bizRefundAmount, response.result.refundAmount, response
                    .result.refundCount);
        } else {
            return "0.00/0笔";
        }
    }

    public String getMchtDiscount() {
        if (!isEmpty() && response.result.mchtDiscount != null) {
            return response.result.mchtDiscount;
        } else {
            return "0.00";
        }
    }

    public String getActualReceived() {
        if (!isEmpty() && response.result.actualReceived != null) {
            return response.result.actualReceived;
        } else {
            return "0.00";
        }
    }

    public String getRechargeText() {
        if (!isEmpty() && response.result.rechargeAmount != null && response.result.rechargeCount != null) {
            // Recharge reuses the business amount format string.
            return formatString(R.string.bizAmount, response.result.rechargeAmount, response.result
                    .rechargeCount);
        } else {
            return "0.00/0笔";
        }
    }

    public String getGivenText() {
        // A given amount is shown as a deduction with a "- " prefix; a zero or missing amount
        // gives " 0.00", with a leading space.
        if (!isEmpty() && response.result.givenAmount != null && !TextUtils.equals("0.00", response.result
                .givenAmount)) {
            return "- " + response.result.givenAmount;
        } else {
            return " 0.00";
        }
    }

    public String getRetainer() {
        if (!isEmpty() && response.result.retainer != null) {
            return response.result.retainer;
        } else {
            return "0.00";
        }
    }

    private String formatString(@StringRes int stringId, Object... formatArgs) {
        // Resolves the string through the application context held by AppContextHolder, so
        // formatting needs no activity.
        return AppContextHolder.getInstance().getContext().getString(stringId, formatArgs);
    }
}
