/*
 * Static helpers for the store value screens: a shared click throttle, token and date arithmetic,
 * amount formatting and validation, and phone masking.
 */
package com.torderel.storevalue;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class StoreValueUtils {

    private static long lastClickTime;

    private static final Pattern amountPattern = Pattern.compile("(\\d+)(\\.\\d+)?");

    public static boolean isDoubleClick() {
        boolean result;
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastClickTime;
        // A click less than 250 ms after the last accepted one counts as a double and does not
        // move lastClickTime. Clicks at 0, 200 and 300 ms give false, true, false. The timer is
        // static, so all callers share it.
        if (0 < intervalTime && intervalTime < 250) {
            result = true;
        } else {
            lastClickTime = currentTime;
            result = false;
        }
        return result;
    }

    public static String getSecondToken(String text) {
        String[] tokens;
        if (!TextUtils.isEmpty(text) && text.contains(" ")) {
            // Returns the token after the first space, so "a b c" gives "b".
            tokens = text.split(" ");
            return tokens[1];
        }
        return null;
    }

    public static Date minusDays(Date time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month. Day
        // 3 minus 5 gives day -2, which becomes the third-to-last day of that month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - days);

        return calendar.getTime();
    }

    public static String formatAmount(long amount) {
        return com.torderel.core.widget.AmountUtils.formatAmount(amount);
    }

    /**
     * The number is in cents, e.g. 12345 gives "123"; 0 to 99 give "0".
     */
    public static String formatCents(long amount) {
        return String.valueOf(amount / 100);
    }

    public static String maskMobile(String mobile) {
        if (com.torderel.core.widget.AmountUtils.isPhoneNumber(mobile)) {
            // Keeps the first three and last four digits and stars the middle four, so 12345678901
            // becomes 123****8901. Text that isPhoneNumber rejects comes back unchanged.
            mobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return mobile;
    }

    public static boolean isAmount(String amount) {
        // The whole string must be digits with at most one decimal part, so "12" and "12.50" pass
        // but ".5" and "12." fail.
        return amountPattern.matcher(amount).matches();
    }
}
