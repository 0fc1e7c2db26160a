package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for Play Billing's internal logger and request helper (obfuscated name). */
public final class q1_2 {

    public static int a;

    private q1_2() {
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }

    public static void h(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Adds the client version and session start to a request bundle. */
    public static void b(Bundle bundle, String version, long sessionTimestamp) {
        bundle.putString("playBillingLibraryVersion", version);
        bundle.putLong("billingClientSessionId", sessionTimestamp);
    }
}
