package com.google.android.gms.internal.play_billing;

/** Stand-in for the builder of Play Billing's logged client info (obfuscated name). */
public final class f5_2 extends j3_2 {
    public f5_2(g5_2 info) {
        super(info);
    }
}
