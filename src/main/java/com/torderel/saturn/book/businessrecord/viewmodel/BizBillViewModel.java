/*
 * Holds one billing period and a fetched bill-detail response, and turns that response's amounts
 * into display strings through app string resources. The period is fixed in the constructor, while
 * the response arrives later through setResult. Every formatting getter checks isNull first. Each
 * getter returns an empty string while the response or its inner result is missing, or when any
 * amount or count it needs is null.
 */
package com.torderel.saturn.book.businessrecord.viewmodel;

import android.text.TextUtils;

import com.torderel.books.R;
import com.torderel.saturn.book.BookAppConfigs;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;

public class BizBillViewModel {

    private String mStartTime;
    private String mEndTime;

    private BizBillDetailResponse mResult;

    public BizBillViewModel(String startTime, String endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public BizBillDetailResponse getResult() {
        return mResult;
    }

    public void setResult(BizBillDetailResponse result) {
        mResult = result;
    }

    /**
     * True when either the outer response or its nested result object is absent, so the getters
     * can read mResult.result fields only after this check passes.
     */
    public boolean isNull() {
        return mResult == null || mResult.result == null;
    }

    /**
     * Joins the two period strings around " 至 ", so start "a" and end "b" give "a 至 b".
     */
    public String getTime() {
        return TextUtils.concat(mStartTime, " 至 ", mEndTime).toString();
    }

    public String getBizAmount() {
        // Needs both the amount and its count; the format resource receives the amount first and
        // the count second.
        return isNull() || mResult.result.bizAmount == null || mResult.result.bizCount == null ? "" : getString(R.string.bizAmount, mResult.result.bizAmount, mResult.result.bizCount);
    }

    public String getRefundAmount() {
        return isNull() || mResult.result.refundAmount == null || mResult.result.refundCount == null ? "" : getString(R.string.bizRefundAmount, mResult.result.refundAmount, mResult.result.refundCount);
    }

    public String getMchtDiscount() {
        return isNull() || mResult.result.mchtDiscount == null ? "" : getString(R.string.should_pay_amount2, mResult.result.mchtDiscount);
    }

    public String getActualReceived() {
        return isNull() || mResult.result.actualReceived == null ? "" : getString(R.string.should_pay_amount2, mResult.result.actualReceived);
    }

    public String getRechargeAmount() {
        return isNull() || mResult.result.rechargeAmount == null || mResult.result.rechargeCount == null ? "" : getString(R.string.bizAmount, mResult.result.rechargeAmount, mResult.result.rechargeCount);
    }

    public String getGivenAmount() {
        return isNull() || mResult.result.givenAmount == null ? "" : getString(R.string.should_pay_amount2, mResult.result.givenAmount);
    }

    public String getRetainerAmount() {
        return isNull() || mResult.result.retainer == null ? "" : getString(R.string.should_pay_amount2, mResult.result.retainer);
    }

    /**
     * Resolves resources through the application context held by the BookAppConfigs singleton, so
     * this view model keeps no Context of its own.
     */
    private String getString(int resId, Object... formatArgs) {
        return BookAppConfigs.getInstance().getApplicationContext().getString(resId, formatArgs);
    }
}
