/*
 * Holds the settlement day and settlement trace number for a request, kept in one lazily created
 * instance shared through a static field. getInstance builds the instance on first use, checking
 * the field again inside a class lock so concurrent first callers do not each create one.
 * onDestroyRequestModel drops that static reference, so the next getInstance call starts from an
 * empty instance with both fields null.
 */
package com.torderel.saturn.book.io.model;

/**
 * 错误提交关贴相关请求的model
 */

public class WrongSettlementRequestModel{
    private static WrongSettlementRequestModel sInstance;

    public static WrongSettlementRequestModel getInstance() {
        if (sInstance == null) {
            synchronized (WrongSettlementRequestModel.class) {
                if (sInstance == null) {
                    sInstance = new WrongSettlementRequestModel();
                }
            }
        }
        return sInstance;
    }

    private WrongSettlementRequestModel() {
    }

    /**
     * Callers still holding the old instance keep it and its values; only later getInstance calls
     * see the new, empty one.
     */
    public void onDestroyRequestModel() {
        sInstance = null;
    }

    private String settlementDay;
    private String settleTraceNo;

    public String getSettlementDay() {
        return settlementDay;
    }

    public void setSettlementDay(String settlementDay) {
        this.settlementDay = settlementDay;
    }

    public String getSettleTraceNo() {
        return settleTraceNo;
    }

    public void setSettleTraceNo(String settleTraceNo) {
        this.settleTraceNo = settleTraceNo;
    }
}
