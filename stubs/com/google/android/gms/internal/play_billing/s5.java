package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's logged error payload (obfuscated name); only passed on here. */
public final class s5 {
}
