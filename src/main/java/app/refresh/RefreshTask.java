/*
 * A Runnable wrapper around RefreshHolder.refresh, meant for posting on a handler so that the
 * refresh runs on that handler's thread.
 */
package app.refresh;

/**
 * Kind 0 refreshes its holder.
 */
public final class RefreshTask implements Runnable {
    public final RefreshHolder holder;
    public final int kind;

    public RefreshTask(RefreshHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.refresh();
    }
}
