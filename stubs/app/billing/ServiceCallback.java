package app.billing;

import app.bridge.MultiTaskCallback;

import purchases.ListenerRegistry;

/**
 * Stand-in for Play Billing's service callbacks of the three async calls; each constructor is one
 * call's, and each answers through the matching MultiTaskCallback method.
 */
public final class ServiceCallback {
    public final MultiTaskCallback callback;
    public final ListenerRegistry listeners;
    public final int apiVersion;
    public final int call;

    public ServiceCallback(MultiTaskCallback callback, ListenerRegistry listeners, int apiVersion, char unused) {
        this(callback, listeners, apiVersion, 0);
    }

    public ServiceCallback(MultiTaskCallback callback, ListenerRegistry listeners, int apiVersion, byte unused) {
        this(callback, listeners, apiVersion, 1);
    }

    public ServiceCallback(MultiTaskCallback callback, ListenerRegistry listeners, int apiVersion) {
        this(callback, listeners, apiVersion, 2);
    }

    private ServiceCallback(MultiTaskCallback callback, ListenerRegistry listeners, int apiVersion, int call) {
        this.callback = callback;
        this.listeners = listeners;
        this.apiVersion = apiVersion;
        this.call = call;
    }

    /** Answers that billing is unavailable on this device. */
    public void unavailable() {
        BillingConnection.answer(callback, BillingResults.billingUnavailable, call);
    }
}
