// Stand-in for the event transport library's runtime. No server is reached: the stand-in only
// hands out factories; it must be initialized with a context first.
package app.transport;

import android.content.Context;

import app.bridge2.TransportRequest;
import app.encoding.Encoding;
import app.priority.Priority;

import java.util.Collections;

public final class TransportRuntime {
    private static volatile TransportRuntime instance;

    public final Context context;

    private TransportRuntime(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        synchronized (TransportRuntime.class) {
            if (instance == null) {
                instance = new TransportRuntime(context.getApplicationContext());
            }
        }
    }

    public static TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportRequest newFactory(Priority priority) {
        return new TransportRequest(Collections.singleton(new Encoding("proto")), new Backend("cct", priority), this);
    }
}
