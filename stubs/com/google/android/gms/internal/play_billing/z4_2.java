package com.google.android.gms.internal.play_billing;

/** Stand-in for the builder of a5_2 (obfuscated name). */
public final class z4_2 extends j3_2 {

    public z4_2(a5_2 message) {
        super(message);
    }

    public z4_2 e(int responseCode) {
        ((a5_2) b).responseCode = responseCode;
        return this;
    }

    public z4_2 f(int reason) {
        ((a5_2) b).reason = reason;
        return this;
    }
}
