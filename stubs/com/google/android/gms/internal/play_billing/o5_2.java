package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for Play Billing's logged event (obfuscated name): the client info and one payload
 * (failure, success, billing-setup, settings or error); t() starts a builder.
 */
public class o5_2 {
    public g5_2 info;
    public Object payload;

    public static n5_2 t() {
        return new n5_2(new o5_2());
    }

    public static void n(o5_2 event, w4_2 failure) {
        event.payload = failure;
    }

    public static void o(o5_2 event, y4_2 success) {
        event.payload = success;
    }

    public static void p(o5_2 event, c5_2 setup) {
        event.payload = setup;
    }

    public static void r(o5_2 event, r5_2 settings) {
        event.payload = settings;
    }

    public static void s(o5_2 event, s5 error) {
        event.payload = error;
    }
}
