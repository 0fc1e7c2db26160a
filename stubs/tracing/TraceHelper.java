package tracing;

import android.os.Trace;

/** Stand-in for Flutter's TraceSection: opens a platform trace section. */
public final class TraceHelper {

    private TraceHelper() {
    }

    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
