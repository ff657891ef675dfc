/*
 * Holds the bill-detail reply: the status fields resultCode, errorCode, errorDesc and helpUrl, a
 * Result with amounts and counts, and a KeyNameMapping. Every value is a String, so amounts and
 * counts must be parsed before any arithmetic or comparison.
 */
package com.torderel.saturn.book.io.model;

public class BizBillDetailResponse {

    public String resultCode;
    public String errorCode;
    public String errorDesc;
    public String helpUrl;
    public KeyNameMapping keyNameMapping;
    public Result result;


    /**
     * Its fields share names with the amount fields of Result, so a caller can pair each entry
     * with the matching value; incomes and retainers have no counterpart in Result.
     */
    public class KeyNameMapping {
        // 本期所得
        public String bizAmount;
        // 实收金额
        public String actualReceived;
        // 赠送金额
        public String givenAmount;
        // 手续费折扣
        public String mchtDiscount;
        // 本期留存
        public String retainers;
        // 已解冻金额
        public String retainer;
        // 充值金额
        public String rechargeAmount;
        // 退款金额
        public String refundAmount;
        // 明细
        public String incomes;

    }

    public class Result {
        // 本期所得
        public String bizAmount;
        // 收款笔数
        public String bizCount;
        // 退款笔数
        public String refundCount;
        // 充值笔数
        public String rechargeCount;
        // 实收金额
        public String actualReceived;
        // 手续费折扣
        public String mchtDiscount;
        // 赠送金额
        public String givenAmount;
        // 已解冻金额
        public String retainer;
        // 充值金额
        public String rechargeAmount;
        // 退款金额
        public String refundAmount;
    }

}
