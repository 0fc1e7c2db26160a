package preconditions;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for GMS's Preconditions.checkHandlerThread. */
public final class Checks {

    private Checks() {
    }

    public static void checkOnHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }
}
