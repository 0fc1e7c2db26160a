package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for HMS GRS's preferences writer. */
public class ConfigWriter {
    private final SharedPreferences prefs;

    public ConfigWriter(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
