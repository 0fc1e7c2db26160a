package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's logged result message (obfuscated name). */
public final class a5_2 {

    public int responseCode;
    public String debugMessage;
    public String additionalMessage;
    public int reason;

    public static z4_2 r() {
        return new z4_2(new a5_2());
    }

    public static void o(a5_2 message, String debugMessage) {
        message.debugMessage = debugMessage;
    }

    public static void n(a5_2 message, String additionalMessage) {
        message.additionalMessage = additionalMessage;
    }
}
