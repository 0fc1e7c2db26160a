package app.bridge2;

import android.content.SharedPreferences;

import app.base.BaseTask;

/**
 * Records the wall-clock time of a step under a key in the holder's shared preferences.
 */
public final class TimestampWriter extends BaseTask {
    public final String key;
    public final DelegatingRunnable holder;

    public TimestampWriter(DelegatingRunnable holder, TimeoutTask before, String key) {
        super(before);
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void recordTimestamp() {
        ((SharedPreferences) holder.prefs).edit().putLong(key, System.currentTimeMillis()).commit();
    }
}
