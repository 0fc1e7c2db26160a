// Stand-in for the Xiaomi push SDK's app-info holder: one ConfigEntry per app, kept in
// SharedPreferences so a regId survives restarts.
package push.assemble;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigManager {
    private final SharedPreferences prefs;
    /** The one ConfigEntry; callers read it under both names. */
    public Object config;
    public Object entry;

    private ConfigManager(Context context) {
        prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        ConfigEntry e = new ConfigEntry();
        e.appId = prefs.getString("appId", null);
        e.appKey = prefs.getString("appKey", null);
        e.regId = prefs.getString("regId", null);
        e.regSecret = prefs.getString("regSec", null);
        config = entry = e;
    }

    /** Reads the stored entry afresh, so every caller sees the last save. */
    public static ConfigManager getInstance(Context context) {
        // Builds a new holder on every call, where the SDK keeps one shared instance.
        return new ConfigManager(context);
    }

    /** True once registration has given this app a regId. */
    public boolean isEnabled() {
        return ((ConfigEntry) config).isValid();
    }

    public void save(String appId, String appKey, String regId, String regSecret) {
        ConfigEntry e = (ConfigEntry) config;
        e.appId = appId;
        e.appKey = appKey;
        e.regId = regId;
        e.regSecret = regSecret;
        prefs.edit().putString("appId", appId).putString("appKey", appKey).putString("regId", regId)
                .putString("regSec", regSecret).apply();
    }

    // The media3 audio-routing role (DelayedRunnable kinds 12, 13).
    public Object routeState;
    public Object api;
    public Object handler;
}
