package com.google.android.gms.internal.play_billing;

/** Stand-in for a Play Billing internal (obfuscated name) whose static field is read for class init. */
public final class g_2 {

    public static int a;
}
