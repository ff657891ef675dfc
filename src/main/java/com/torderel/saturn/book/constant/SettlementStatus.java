package com.torderel.saturn.book.constant;

/**
 * 结算状态
 */
public class SettlementStatus {

    /**
     * 结算成功
     */
    public static final String SETTLED = "0";
    /**
     * 结算失败
     */
    public static final String SETTLED_FAILED = "1";

    /**
     * 未结算
     */
    public static final String UNSETTLED = "2";
}
