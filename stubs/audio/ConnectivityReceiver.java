/*
 * Ignores all broadcasts; the library's receiver handles audio becoming noisy.
 */
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for media3 AudioBecomingNoisyReceiver. */
public class ConnectivityReceiver extends BroadcastReceiver {
    public NetworkState networkState = new NetworkState();
    public Owner owner = new Owner();

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static final class NetworkState {
        public boolean connected;
    }

    public static final class Owner {
        public Delegate delegate;
    }

    public interface Delegate {
        void notifyStateChanged(int state, boolean playWhenReady);
    }
}
