package network;

import java.util.ArrayList;

/** Stand-in for the Flutter connectivity_plus plugin. */
public class NetworkCallbackHolder {
    public Callback callback;

    public interface Callback {
        void onResult(ArrayList types);
    }
}
