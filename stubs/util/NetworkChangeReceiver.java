package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger2;

/**
 * Stand-in for AppMonitor's connectivity watcher; it logs each change.
 */
public final class NetworkChangeReceiver {
    public static final String[] networkTypes = {"Unknown", "Unknown"};
    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.debug("NetworkUtil", "network changed");
        }
    };
}
