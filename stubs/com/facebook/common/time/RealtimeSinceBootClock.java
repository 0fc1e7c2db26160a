package com.facebook.common.time;

import android.os.SystemClock;

/** Stand-in for Fresco's RealtimeSinceBootClock. */
public class RealtimeSinceBootClock {
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
