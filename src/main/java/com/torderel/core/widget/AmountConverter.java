/*
 * Hands yuan text straight to AmountUtils.toCents and returns its result unchanged.
 */
package com.torderel.core.widget;

/**
 * 元转分
 */
public class AmountConverter {

    /** Yuan text to cents text, e.g. "12.5" gives "1250"; see AmountUtils.toCents. */
    public static String toCents(String amountText) {
        return AmountUtils.toCents(amountText);
    }
}
