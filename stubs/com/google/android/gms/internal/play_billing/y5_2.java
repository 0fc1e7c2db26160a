package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's completer (obfuscated name): d = done, b holds the future. */
public class y5_2 {

    /** The completer's hold on its future. */
    public static class Ref {
        public x5_2 b;
    }

    public boolean d;
    public Object a;
    public Ref b;
    public Object c;
}
