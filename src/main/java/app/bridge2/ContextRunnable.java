/*
 * Defers traffic work to whatever thread runs it. Each run builds a fresh TrafficTask from the
 * stored kind and context and runs it on the same thread.
 */
package app.bridge2;

import android.content.Context;

/** Kind 1 flushes the pending traffic records of the context's app to the database. */
public final class ContextRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public ContextRunnable(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        new TrafficTask(kind, context).run();
    }
}
