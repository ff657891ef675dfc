/*
 * String codes for three settlement types; the values are text, so they are compared as strings,
 * not numbers.
 */
package com.torderel.saturn.book.constant;

public class SettleType {

    /**
     * 结算类型-T0
     */
    public static final String T0 = "0";

    /**
     * 结算类型-T1
     */
    public static final String T1 = "1";

    /**
     * 结算类型-S0
     */
    public static final String S0 = "2";
}
