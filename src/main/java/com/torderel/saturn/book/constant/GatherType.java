package com.torderel.saturn.book.constant;

/**
 * 收款方式
 */
public class GatherType {

    /**
     * 店面收款
     */
    public static final String GATHER_TYPE_STORE = "1";
    /**
     * 收银台收款
     */
    public static final String GATHER_TYPE_CASHIER = "2";
    /**
     * sn码查询
     */
    public static final String GATHER_TYPE__SN = "3";
}
