package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's logged failure payload (obfuscated name): a result and an operation. */
public final class w4_2 {

    public a5_2 result;
    public int operation;

    public static v4_2 r() {
        return new v4_2(new w4_2());
    }
}
