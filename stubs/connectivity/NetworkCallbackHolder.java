package connectivity;

import channels.NetworkEventChannel;

/** Stand-in for the Flutter connectivity_plus plugin. */
public class NetworkCallbackHolder {
    public NetworkEventChannel channel;
    public ContextHolder contextHolder;

    public static final class ContextHolder {
        public Object context;
    }
}
