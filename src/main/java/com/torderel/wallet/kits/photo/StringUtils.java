/*
 * String checks, plus conversions between yuan text and cents text through BigDecimal so that no
 * binary rounding creeps in. cleanYuan strips currency signs, commas and the yuan character,
 * toCents scales by 100, and formatAmount scales back to two decimals. The alias methods only
 * delegate.
 */
package com.torderel.wallet.kits.photo;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Text checks, and amounts between yuan text ("12.34", "¥1,234.50") and cents text ("1234").
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Not null and holds a character other than whitespace. */
    public static boolean hasText(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    public static boolean isValid(String text) {
        return hasText(text);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNo(String text) {
        // Surrounding whitespace is trimmed before matching, so " 12345678901 " passes.
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return isMobileNo(text);
    }

    /** Groups of four digits separated by a space. */
    public static String formatBankCard(String text) {
        // Existing spaces are removed first, so regrouping already formatted text gives the same
        // result: "1234567890123" becomes "1234 5678 9012 3".
        String digits = unformatBankCard(text);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    public static String unformatBankCard(String text) {
        // Only plain spaces are removed, and null gives the empty string.
        return text == null ? "" : text.replace(" ", "");
    }

    /** Yuan text without currency sign, separators or spaces; "" stays "". */
    public static String cleanYuan(CharSequence text) {
        if (text == null) {
            return "";
        }
        return text.toString().replace("¥", "").replace("￥", "").replace(",", "").replace("元", "").trim();
    }

    /** Yuan text to cents text: "12.3" gives "1230", empty text "0". */
    public static String toCents(String yuan) {
        String clean = cleanYuan(yuan);
        if (clean.isEmpty()) {
            return "0";
        }
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException. Half-up
        // rounding to whole cents turns "12.345" into 1234.5 and then "1235".
        return new BigDecimal(clean).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String normalizeAmount(String yuan) {
        return toCents(yuan);
    }

    public static String cleanAmount(String yuan) {
        return toCents(yuan);
    }

    /** Yuan text to cents. */
    public static double parseAmount(CharSequence yuan) {
        // The result is in cents, not yuan: "¥1,234.5" gives 123450.0.
        return Double.parseDouble(toCents(yuan == null ? null : yuan.toString()));
    }

    /** Cents text to yuan with two decimals: "1230" gives "12.30". */
    public static String formatAmount(String cents) {
        // Blank or null text yields "0.00" instead of reaching the BigDecimal constructor.
        if (!hasText(cents)) {
            return "0.00";
        }
        // The trimmed cents are shifted two places left, so "5" gives "0.05".
        return new BigDecimal(cents.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
