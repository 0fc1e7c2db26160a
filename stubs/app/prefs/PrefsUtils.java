package app.prefs;

import android.content.Context;

/** Stand-in for the Alipay SDK's preferences helper: a string under a key. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void put(Context context, String key, String value, Object unused) {
        context.getSharedPreferences("alipay_sdk_prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
