/*
 * A BaseTask built on a preceding TimeoutTask whose recordTimestamp stores
 * System.currentTimeMillis under key in holder.prefs and commits the edit.
 */
package app.bridge2;

import app.base.BaseTask;

public final class TimestampWriter extends BaseTask {
    public final String key;
    public final SchedulerPrefs holder;

    public TimestampWriter(SchedulerPrefs holder, TimeoutTask before, String key) {
        super(before);
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void recordTimestamp() {
        holder.prefs.edit().putLong(key, System.currentTimeMillis()).commit();
    }
}
