/*
 * Converts between Date and text using the default locale and a new SimpleDateFormat per call, so
 * no formatter state is shared between threads.
 */
package com.torderel.core.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtils {
    /** The server's time format. */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Parses "yyyy-MM-dd HH:mm:ss"; null for null or unparsable text. */
    public static Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            // The formatter is lenient by default, so a month of 13 rolls into the next year
            // rather than failing.
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Null for a null date. */
    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
