/*
 * A static list shared by the whole process. Copy-on-write lets callers iterate while other
 * threads add or remove listeners, and each iteration sees a snapshot.
 */
package app.bridge2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners told of network-id changes by the disconnect statistics. */
public final class NetworkIdListeners {

    public static final List<Object> listeners = new CopyOnWriteArrayList<>();

    private NetworkIdListeners() {
    }
}
