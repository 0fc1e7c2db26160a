package com.google.android.gms.internal.play_billing;

/** Stand-in for the builder of Play Billing's logged event (obfuscated name). */
public final class n5_2 extends j3_2 {
    public n5_2(o5_2 event) {
        super(event);
    }

    public void e(g5_2 info) {
        ((o5_2) b).info = info;
    }
}
