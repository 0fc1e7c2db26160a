/*
 * One Runnable class covers several jobs. run switches on kind and casts first and second to
 * whatever that kind expects, so a wrong pairing throws ClassCastException when it runs. Any other
 * kind does nothing.
 */
package app.bridge2;

import app.holder.a_2;

import ut.log.LogDatabaseHelper;

/**
 * A Runnable whose kind picks the job; first and second hold what that job works on.
 * Kind 16: tell the subscriber (second) of the data source's (first) progress.
 * Kind 24: close the UT log database unless some caller opened it again meanwhile.
 */
public final class DbFactory implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DbFactory(int kind, Object first) {
        this(kind, first, null);
    }

    public DbFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((a_2) second).onProgressUpdate(first);
                return;
            case 24:
                LogDatabaseHelper helper = (LogDatabaseHelper) first;
                // The counter check and the close both happen under the helper's own lock. Only
                // code that also locks on the helper is kept out between the two steps.
                synchronized (helper) {
                    if (helper.counter.get() == 0) {
                        helper.close();
                    }
                }
                return;
            default:
                return;
        }
    }
}
