package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's logged client info (obfuscated name): the last response code. */
public final class g5_2 {
    public int responseCode;

    /** A builder of a copy, as protobuf-lite's toBuilder. */
    public f5_2 g() {
        g5_2 copy = new g5_2();
        copy.responseCode = responseCode;
        return new f5_2(copy);
    }

    public static void n(g5_2 info, int responseCode) {
        info.responseCode = responseCode;
    }
}
