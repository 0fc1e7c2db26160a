package androidx.fragment.app;

import app.monitor.AppMonitorDelegate;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A Runnable whose kind picks the job. Kind 6 loads the emoji metadata on the loader's own thread:
 * this build ships no downloadable emoji font provider, so the callback is told the load failed,
 * and the one-thread executor is shut down either way.
 */
public final class e_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public e_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                try {
                    ((AppMonitorDelegate) b).onFailed(new IllegalStateException("EmojiCompat font provider not available on this device."));
                } finally {
                    ((ThreadPoolExecutor) c).shutdown();
                }
                return;
            default:
                return;
        }
    }
}
