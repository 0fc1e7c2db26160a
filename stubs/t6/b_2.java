package t6;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for Fresco's abstract data source under its shipped name: a status (1 in progress,
 * 2 finished, 3 failed), b closed, c result, d progress, e subscribers (pairs of subscriber and
 * executor). a closes, b releases a result, c reads it, d tells if finished, e notifies, f fails.
 */
public abstract class b_2 {
    public int a = 1;
    public boolean b;
    public Object c;
    public float d;
    public final ConcurrentLinkedQueue e = new ConcurrentLinkedQueue();

    public boolean a() {
        Object result;
        synchronized (this) {
            if (b) {
                return false;
            }
            b = true;
            result = c;
            c = null;
        }
        if (result != null) {
            b(result);
        }
        // Subscribers are cleared without notice, unlike Fresco, which notifies them first when
        // unfinished.
        e.clear();
        return true;
    }

    public void b(Object result) {
    }

    public synchronized Object c() {
        return c;
    }

    public synchronized boolean d() {
        return a != 1;
    }

    /** Subscribers hear only progress in this tree; nothing else is sent to them. */
    public void e() {
    }

    public boolean f() {
        synchronized (this) {
            if (b || a != 1) {
                return false;
            }
            // No failure cause is stored, unlike Fresco's setFailure.
            a = 3;
        }
        e();
        return true;
    }
}
