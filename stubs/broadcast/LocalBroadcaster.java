package broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import tuple.ObjectPair;

/**
 * Stand-in for androidx's local broadcast manager: receivers by action, and the main-thread
 * handler that hands each pending broadcast to the receivers it matched (message 1).
 */
public final class LocalBroadcaster {
    private static LocalBroadcaster instance;

    public final Context appContext;
    public final HashMap receivers = new HashMap();
    public final HashMap<String, ArrayList> actions = new HashMap<>();
    public final ArrayList pendingBroadcasts = new ArrayList();
    public final Handler handler;

    private LocalBroadcaster(Context context) {
        appContext = context;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    deliverPending();
                }
            }
        };
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    private void deliverPending() {
        Object[] pending;
        synchronized (receivers) {
            pending = pendingBroadcasts.toArray();
            pendingBroadcasts.clear();
        }
        // Delivers one batch only, whereas androidx's LocalBroadcastManager repeats until nothing
        // is pending and skips receivers unregistered meanwhile.
        for (Object item : pending) {
            ObjectPair broadcast = (ObjectPair) item;
            for (Object entry : (ArrayList) broadcast.second) {
                ((ReceiverEntry) entry).receiver.onReceive(appContext, (Intent) broadcast.first);
            }
        }
    }
}
