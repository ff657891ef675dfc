/*
 * Two one-line forwards to StoreValueUtils, giving the same results as AmountUtils for the same
 * input.
 */
package com.torderel.storevalue;

/**
 * Formatting for the recharge summary and the printed receipt.
 */
public class FormatUtils {

    public static String formatAmount(long amount) {
        return StoreValueUtils.formatAmount(amount);
    }

    public static String maskMobile(String mobile) {
        return StoreValueUtils.maskMobile(mobile);
    }
}
