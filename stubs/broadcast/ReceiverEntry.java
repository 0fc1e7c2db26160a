package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Stand-in for a receiver registered with androidx's local broadcast manager, with its filter.
 */
public final class ReceiverEntry {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean broadcasting;

    public ReceiverEntry(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
