package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's logged event (obfuscated name); only passed on here. */
public class o5_2 {
}
