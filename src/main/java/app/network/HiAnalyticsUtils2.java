/*
 * Thin static wrappers over private SharedPreferences: strings in a caller-named file, longs in
 * one fixed file, plus a context set from outside.
 */
package app.network;

import android.content.Context;

/**
 * SharedPreferences access of the analytics key store. putLong and getLong use the "global_v2"
 * file; a missing long reads as -1.
 */
public final class HiAnalyticsUtils2 {
    public static Context context;

    public static Context getContext() {
        // Returns null until some caller assigns the static context.
        return context;
    }

    public static void putString(Context context, String file, String key, String value) {
        // apply updates memory at once and writes the file in the background, so a read right
        // after sees the value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences("global_v2", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences("global_v2", Context.MODE_PRIVATE).getLong(key, -1L);
    }
}
