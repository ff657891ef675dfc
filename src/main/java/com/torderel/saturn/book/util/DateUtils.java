/*
 * Small date and string helpers. isValid is also used by EmvIntentBuilder to filter tag keys and
 * values.
 */
package com.torderel.saturn.book.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {

    public static boolean isValid(String value) {
        // Rejects null, the empty string, and the literal text "null" in any letter case.
        return null != value && !TextUtils.isEmpty(value) && !value.equalsIgnoreCase("null");
    }

    /**
     * 当前日期往前推后几天
     * @param date 时间
     * @param days 天数
     * @return 相对天数后的日期
     */
    public static Date minusDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient by default, so an out-of-range day rolls into earlier months. For
        // example, day 5 minus 30 gives -25, which normalizes to a day in the previous month; a
        // negative days argument moves forward instead.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - days);
        return calendar.getTime();
    }

    /**
     * 计算两个日期之间的天数
     * @param beginDate 开始日期
     * @param endDate   结束日期
     * @return 相差的天数
     */
    public static double daysBetween(String beginDate, String endDate) {
        Date fromDate = null;
        Date toDate = null;
        double dayCount = 0;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            fromDate = format.parse(beginDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            toDate = format.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar fromCalendar = new GregorianCalendar();
        GregorianCalendar toCalendar = new GregorianCalendar();
        fromCalendar.setTime(fromDate);
        toCalendar.setTime(toDate);
        // The subtraction and division are done on long values before assignment, so partial days
        // are dropped. Because parsing keeps only the date, two dates two days apart give 2.0.
        dayCount = (toCalendar.getTimeInMillis() - fromCalendar.getTimeInMillis()) / (1000 * 60 * 60 * 24);
        return dayCount;
    }
}
