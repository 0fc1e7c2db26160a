/*
 * Opens the private preferences file once, at construction; every user of this object shares that
 * one SharedPreferences instance.
 */
package app.bridge2;

import android.content.Context;
import android.content.SharedPreferences;

/** The push SDK's job scheduler state: the preferences its jobs' last run times go to. */
public final class SchedulerPrefs {
    public final SharedPreferences prefs;

    public SchedulerPrefs(Context context) {
        this.prefs = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }
}
