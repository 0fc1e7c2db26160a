package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's logged success payload (obfuscated name): a response code. */
public final class y4_2 {

    public int responseCode;

    public static j3_2 q() {
        return new j3_2(new y4_2());
    }

    public static void p(y4_2 message, int responseCode) {
        message.responseCode = responseCode;
    }
}
