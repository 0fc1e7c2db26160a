package com.google.android.gms.internal.play_billing;

/** Stand-in for the builder of w4_2 (obfuscated name). */
public final class v4_2 extends j3_2 {

    public v4_2(w4_2 message) {
        super(message);
    }

    public v4_2 e(z4_2 result) {
        ((w4_2) b).result = (a5_2) result.b;
        return this;
    }

    public v4_2 f(int operation) {
        ((w4_2) b).operation = operation;
        return this;
    }
}
