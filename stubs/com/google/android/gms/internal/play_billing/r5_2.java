package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's logged settings payload (obfuscated name); only passed on here. */
public final class r5_2 {
}
