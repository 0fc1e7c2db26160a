/*
 * A final holder for one Activity, set in the constructor and never replaced.
 */
package app.bridge;

import android.app.Activity;

/** The activity that the pay plugin watches for the return from WeChat. */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
