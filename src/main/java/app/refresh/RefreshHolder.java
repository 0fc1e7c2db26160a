/*
 * Pairs a refresh action with a handler; subclasses supply refresh, and RefreshTask calls it.
 */
package app.refresh;

import android.os.Handler;

/**
 * Something refreshed on its own handler's thread.
 */
public abstract class RefreshHolder {
    public final Handler handler;

    protected RefreshHolder(Handler handler) {
        this.handler = handler;
    }

    public abstract void refresh();
}
