package com.huawei.hms.framework.common;

import android.util.Log;

/**
 * Stand-in for the HMS framework logger, handed on to android.util.Log. A message with arguments
 * is a String.format pattern; a trailing Throwable argument is logged as the cause.
 */
public final class Logger {
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
