// Stand-in for the Xiaomi push SDK's connectivity receiver.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bridge2.NetworkUtils;

public class NetworkStatusReceiver extends BroadcastReceiver {
    /** Set when the manifest declares the receiver, so no dynamic one is needed. */
    private static boolean declared;

    public NetworkStatusReceiver() {
        declared = true;
    }

    public NetworkStatusReceiver(Object unused) {
    }

    public static boolean a() {
        return declared;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.updateNetworkState(context);
    }
}
