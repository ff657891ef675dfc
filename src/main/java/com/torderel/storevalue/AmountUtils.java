/*
 * Static facade over StoreValueUtils. Every method forwards its arguments unchanged and returns
 * the result, so formatting, null handling and rounding are all decided there.
 */
package com.torderel.storevalue;

import java.util.Date;

/**
 * Amount and text helpers of the store value screens; the rules live in StoreValueUtils.
 */
public class AmountUtils {

    /** Cents as a yuan amount, e.g. 12345 gives "123.45". */
    public static String formatAmount(long amount) {
        return StoreValueUtils.formatAmount(amount);
    }

    /** Cents without their last two digits, e.g. 12345 gives "123". */
    public static String formatCents(long amount) {
        return StoreValueUtils.formatCents(amount);
    }

    /**
     * Uses the same masking as FormatUtils.maskMobile, so both give the same text for the same
     * number.
     */
    public static String maskMobile(String mobile) {
        return StoreValueUtils.maskMobile(mobile);
    }

    public static boolean isAmount(String amount) {
        return StoreValueUtils.isAmount(amount);
    }

    public static String getSecondToken(String text) {
        return StoreValueUtils.getSecondToken(text);
    }

    public static Date minusDays(Date time, int days) {
        return StoreValueUtils.minusDays(time, days);
    }
}
