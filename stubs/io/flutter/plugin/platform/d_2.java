// Stand-in for the Flutter platform plugin's task description helper (API 28 and later).
package io.flutter.plugin.platform;

import android.app.ActivityManager;

public final class d_2 {
    public static ActivityManager.TaskDescription a(int color, String label) {
        return new ActivityManager.TaskDescription.Builder().setLabel(label).setPrimaryColor(color).build();
    }
}
