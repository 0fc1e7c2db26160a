package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's logged billing-setup payload (obfuscated name); only passed on here. */
public final class c5_2 {
}
