package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for HMS Push's preferences: strings in one SharedPreferences file. */
public class Storage {
    public Context context;
    private final SharedPreferences prefs;

    public Storage(Context context, String name) {
        this.context = context;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Storage getInstance(Context context) {
        return new Storage(context, "push_client_self_info");
    }

    public String get(String key) {
        return prefs.getString(key, "");
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
