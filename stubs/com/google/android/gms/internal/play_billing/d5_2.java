package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal broadcast-action enum (obfuscated name). */
public enum d5_2 {
    PURCHASES_UPDATED_ACTION,
    LOCAL_PURCHASES_UPDATED_ACTION,
    ALTERNATIVE_BILLING_ACTION
}
