/*
 * Treats the long as an unscaled value with scale 2, and toPlainString keeps exponent notation
 * out.
 */
package com.torderel.core.widget;

import java.math.BigDecimal;

/**
 * Cents to a yuan text with two decimals and no grouping: 1200 gives "12.00", -5 gives "-0.05".
 */
public class AmountFormatter {

    public static String format(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }
}
