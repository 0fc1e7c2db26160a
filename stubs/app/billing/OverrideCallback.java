package app.billing;

import android.os.Binder;

import com.google.android.gms.internal.play_billing.y5_2;

/** Stand-in for Play Billing's test-override callback binder; no service ever calls it here. */
public final class OverrideCallback extends Binder {

    public final y5_2 callback;

    public OverrideCallback(y5_2 callback) {
        this.callback = callback;
    }
}
