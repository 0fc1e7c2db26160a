package trace;

import android.os.Trace;

/** Stand-in for androidx.tracing's check that tracing is on. */
public final class TraceHelper {
    private TraceHelper() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
