package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal AbstractFuture (obfuscated name): one value set once. */
public class x5_2 {

    /** The compare-and-set helper. */
    public static final class Atomic {
        public synchronized boolean x(x5_2 future, Object expect, Object update) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    public static final Atomic f = new Atomic();

    public volatile Object value;

    /** Wakes the threads that wait for the value. */
    public static void c(x5_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
