package com.google.android.gms.internal.play_billing;

/** Stand-in for the protobuf-lite message builder base in Play Billing (obfuscated name): b is the message being built. */
public class j3_2 {

    public Object b;

    public j3_2(Object message) {
        this.b = message;
    }

    /** Copy-on-write before a change; the stand-in builds in place. */
    public void d() {
    }

    public Object b() {
        return b;
    }
}
