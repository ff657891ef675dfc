/*
 * Stateless static helpers for strings and dates, each independent of the others. The date helpers
 * use java.util.Calendar and SimpleDateFormat in the device's default locale and time zone.
 */
package com.torderel.coupons;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TextFormatUtils {

    // 将 "#RRGGBB" 或 "#AARRGGBB" 颜色值的透明度设为 80
    public static String expandHexColor(String colorValue) {
        // An empty string throws here; for "#FF112233" the first three characters become "#80",
        // giving "#80112233".
        if (colorValue.charAt(0) == '#') {
            if (colorValue.length() == 7) {
                return colorValue.replace("#", "#80");
            } else if (colorValue.length() == 9) {
                return colorValue.replace(colorValue.substring(0, 3), "#80");
            }
        }
        return colorValue;
    }

    // 取 "yyyy-MM-dd HH:mm" 空格后面的 "HH:mm" 时间值部分
    public static String getTimePart(String dateTime) {
        // Only the second space-separated piece is returned, and null or text without a space
        // yields null.
        return (!TextUtils.isEmpty(dateTime) && dateTime.contains(" ")) ? dateTime.split(" ")[1] : null;
    }

    // 取 date 倒退 days 天的日期
    public static Date minusDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month: day
        // 3 minus 5 gives day -2, which resolves to five days earlier.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - days);
        return calendar.getTime();
    }

    // isDate 为 true 时按天偏移并返回 yyyy-MM-dd, 否则按年偏移并返回 yyyy-MM-dd HH:mm
    public static String formatDateOffset(int offset, boolean isDate) {
        int range = isDate ? Calendar.DAY_OF_MONTH : Calendar.YEAR;  // year 或者 day
        String pattern = isDate ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The same lenient roll-over applies, so a day offset past the month's end moves into the
        // next month.
        calendar.set(range, calendar.get(range) + offset);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(calendar.getTime());
    }

    // 1元 = 100分
    // 将"以分为单位的值"直接进行格式化, 而不需要调用者预先转换.
    public static String formatAmountFen(long amount) {
        // Integer division drops the remainder: 12345 gives "123" and 99 gives "0".
        return String.valueOf(amount / 100);
    }

    // 去掉最后两位, 如 1234 -> 12.
    public static String trimLastTwoDigits(String number) {
        // With two characters or fewer the result is null, except that "0" comes back unchanged:
        // "1234" gives "12" and "50" gives null.
        String result = (!TextUtils.isEmpty(number) && number.length() > 2)
                ? number.substring(0, number.length() - 2)
                : null;

        // 不是 0 字符串, 那就清除最后两位返回.
        // 是 0 字符串, 那就不清除, 原样返回.
        return !TextUtils.equals("0", number) ? result : number;
    }

    // 判断某一天是否是今天或今天以前
    public static boolean isBeforeToday(String strDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long today = System.currentTimeMillis();
        try {
            Date date = simpleDateFormat.parse(strDate);
            // The parsed date is midnight at the start of that day, so today itself counts, and
            // unparseable text returns false.
            return date.getTime() <= today;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static final Pattern NON_ALPHANUMERIC_PATTERN = Pattern.compile("[^a-zA-Z0-9\u4e00-\u9fa5]");

    public static String stripSpecialChars(String text) throws PatternSyntaxException {
        return NON_ALPHANUMERIC_PATTERN.matcher(text).replaceAll("").trim();
    }

}
