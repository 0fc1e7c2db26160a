package app.network;

import android.util.Log;

public final class LogProvider {
    public static void info(String tag, String message) {
        Log.i(tag.isEmpty() ? "HiAnalytics" : tag, message);
    }
}
