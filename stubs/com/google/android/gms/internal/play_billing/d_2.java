package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's AIDL service interface (obfuscated name). */
public interface d_2 {
}
