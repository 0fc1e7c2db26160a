package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

import app.billing.ServiceCallback;

/**
 * Stand-in for Play Billing's AIDL service proxy (obfuscated name). No billing service exists here,
 * so nothing ever binds one; each call answers through the callback that billing is unavailable.
 */
public class b_2 implements d_2 {

    public void p(String packageName, Bundle extras, ServiceCallback callback) {
        callback.unavailable();
    }

    public void o(String packageName, Bundle extras, ServiceCallback callback) throws android.os.RemoteException {
        callback.unavailable();
    }

    public void m(String packageName, Bundle extras, ServiceCallback callback) {
        callback.unavailable();
    }
}
