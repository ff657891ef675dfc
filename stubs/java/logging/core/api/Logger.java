/*
 * Stand-in for the app's logger (no published artifact): one static facade over android.util.Log.
 * The tree calls the same logger under several names; every caller is pointed at this one.
 */
package logging.core.api;

import android.util.Log;

public final class Logger {
    public enum Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    private static String sTag = "saturn";
    private static Level sLevel = Level.DEBUG;

    private Logger() {
    }

    public static void init(String tag, Level level) {
        sTag = tag;
        sLevel = level;
    }

    private static boolean on(Level level) {
        return level.ordinal() >= sLevel.ordinal();
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder(msg);
            for (Object arg : args) {
                sb.append(' ').append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : arg);
            }
            return sb.toString();
        }
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void log(String msg) {
        if (on(Level.DEBUG)) Log.d(sTag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        if (on(Level.DEBUG)) Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg, Object... args) {
        if (on(Level.DEBUG)) Log.d(sTag, format(msg, args));
    }

    public static void trace(String msg) {
        if (on(Level.VERBOSE)) Log.v(sTag, String.valueOf(msg));
    }

    public static void dump(Object json) {
        if (on(Level.DEBUG)) Log.d(sTag, String.valueOf(json));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        if (on(Level.DEBUG)) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void info(String tag, Object msg) {
        if (on(Level.INFO)) Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        if (on(Level.WARN)) Log.w(sTag, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void d(Object msg) {
        if (on(Level.DEBUG)) Log.d(sTag, String.valueOf(msg));
    }

    public static void d(String msg, Object... args) {
        if (on(Level.DEBUG)) Log.d(sTag, format(msg, args));
    }

    public static void i(Object msg) {
        if (on(Level.INFO)) Log.i(sTag, String.valueOf(msg));
    }

    public static void i(String msg, Object... args) {
        if (on(Level.INFO)) Log.i(sTag, format(msg, args));
    }

    public static void e(Object msg) {
        if (on(Level.ERROR)) Log.e(sTag, String.valueOf(msg));
    }

    public static void e(String msg, Object... args) {
        if (on(Level.ERROR)) Log.e(sTag, format(msg, args));
    }
}
