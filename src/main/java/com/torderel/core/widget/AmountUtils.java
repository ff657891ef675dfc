/*
 * Static helpers for money text. formatAmount and formatAmountText divide a whole count of
 * hundredths by 100 and format it with grouping and two decimals, and toCents multiplies decimal
 * text by 100. Both conversions first check the text with isValid and isNumeric; text that fails
 * is returned only stripped of commas. The class also checks 11-digit numbers that start with 1
 * and builds random digit strings.
 */
package com.torderel.core.widget;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AmountUtils {

    public static boolean isValid(String str) {
        // Whitespace-only text passes, while the literal "null" in any letter case is rejected.
        return (str != null && !TextUtils.isEmpty(str) && !str.equalsIgnoreCase("null"));
    }

    /**
     * 分转元并格式化，#,###,##0.00
     */
    public static String formatAmount(long amount) {
        if (amount < 0) {
            // The sign is cut off before formatting because isNumeric accepts no minus sign, so
            // -150 gives "-1.50".
            return "-" + formatAmountText(String.valueOf(amount).substring(1));
        }
        return formatAmountText(String.valueOf(amount));
    }

    /**
     * 分转元并格式化，#,###,##0.00；非数字时返回去掉逗号后的原文本
     */
    public static String formatAmountText(String amountText) {
        String formatedAmountText = "0";
        if (amountText != null) {
            // Commas are stripped so that text which is already formatted can be passed in again.
            amountText = amountText.trim().replaceAll(",", "");
            formatedAmountText = amountText;
            if (isValid(amountText) && isNumeric(amountText)) {
                try {
                    // Dividing by 100 always ends in a finite decimal, so no rounding mode is
                    // needed there. For example, "123456789" becomes 1234567.89 and is formatted
                    // as "1,234,567.89", and "5" gives "0.05".
                    double money = new BigDecimal(amountText).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
                    DecimalFormat formater = new DecimalFormat("#,###,##0.00");
                    formatedAmountText = formater.format(money);
                } catch (NumberFormatException e) {
                    formatedAmountText = "" + Integer.parseInt(amountText) / 100;
                }
            }
        }
        return formatedAmountText;
    }

    public static String toCents(String amountText) {
        // amountText must not be null, since replaceAll is called on it directly.
        String moneyText = amountText.replaceAll(",", "");
        if (moneyText.endsWith(".")) {
            // The trailing point is dropped because isNumeric rejects "12.", so half-typed input
            // still converts, to "1200".
            moneyText = moneyText.substring(0, moneyText.length() - 1);
        }
        if (isValid(moneyText) && isNumeric(moneyText)) {
            try {
                // For example, "1,234.5" gives 123450. Extra decimals are floored away, so "1.239"
                // gives 123.
                moneyText = "" + new BigDecimal(moneyText).multiply(new BigDecimal("100")).setScale(0, BigDecimal.ROUND_FLOOR);
            } catch (NumberFormatException e) {
                moneyText = "" + Integer.parseInt(moneyText) * 100;
            }
        }
        return moneyText;
    }

    /**
     * 判断是否是手机号
     */
    public static boolean isPhoneNumber(String value) {
        try {
            if (value != null && value.length() == 11) {
                Pattern p = Pattern.compile("^[1][0-9]{10}$");
                Matcher m = p.matcher(value);
                return m.matches();
            }
            return false;
        } catch (PatternSyntaxException ex) {
            return false;
        }
    }

    /**
     * 判断是否为非负数字，包括整数、小数
     *
     * @param str 判断的字符串
     * @return 如果是数字，返回true，否则返回false
     */
    public static boolean isNumeric(String str) {
        if (isValid(str)) {
            // This accepts digits with an optional fraction, and ".5" because the integer part may
            // be empty. It rejects signs, exponents and a bare trailing point.
            Pattern pattern = Pattern.compile("^((\\d+)|0|)(\\.(\\d+)$)?");
            Matcher isNum = pattern.matcher(str);
            return isNum.matches();
        } else {
            return false;
        }
    }

    /**
     * 获取指定长度的数字串
     */
    public static String randomDigits(int length) {
        StringBuffer digits = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each digit is drawn uniformly from 0 to 9, so leading zeros can occur; a length of 0
            // or less gives "".
            digits.append((int) (Math.random() * 10));
        }
        return digits.toString();
    }
}
