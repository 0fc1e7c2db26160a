package com.google.android.gms.internal.play_billing;

import android.os.Parcel;

/**
 * Stand-in for Play Billing's binder proxy base (obfuscated name): a() obtains a request parcel,
 * c(parcel, code) sends it one way. No billing service exists here, so nothing answers.
 */
public class h_2 {

    public Parcel a() {
        return Parcel.obtain();
    }

    public void c(Parcel parcel, int code) {
        // Only recycles; the real proxy transacts first.
        parcel.recycle();
    }
}
