package app.bridge3;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the webview_flutter_android Pigeon API (no WebView here). */
public class InstanceHolder {
    private final Set<Object> instances = new HashSet<>();

    public boolean contains(Object instance) {
        return instances.contains(instance);
    }
}
