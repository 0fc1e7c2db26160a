/*
 * Adapts the callbacks d, f, h and j to one of two owners chosen by type. With type 0 it updates a
 * ProducerAttempt's fields under that object's monitor, then notifies its listener or subscribers
 * after leaving the monitor. With any other type it forwards each callback to an l0_2 owner and
 * passes itself along, so the owner can check which consumer is calling.
 */
package app.imagepipeline.stream;

import android.util.Pair;

import androidx.datastore.preferences.protobuf.LibraryHooks;

import app.bridge2.DbFactory;

import com.facebook.imagepipeline.producers.c_2;
import com.facebook.imagepipeline.producers.l0_2;
import com.facebook.imagepipeline.producers.s0_2;

import validation.Conditions;

import n6.b_2;

import app.holder.a_2;

import java.io.Closeable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingConsumer extends c_2 {

    // 0 reports to a ProducerAttempt, any other value to an l0_2 owner
    public final int type;
    public final Object owner;

    public ForwardingConsumer(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void d() {
        switch (this.type) {
            case 0:
                {
                    ProducerAttempt pa = (ProducerAttempt) this.owner;
                    synchronized (pa) {
                        boolean closed;
                        // Java monitors are reentrant, so this inner synchronized on the same pa
                        // does not block.
                        synchronized (pa) {
                            closed = pa.b;
                        }
                        Conditions.checkState(closed);
                    }
                    return;
                }
            default:
                try {
                    LibraryHooks.isTracing();
                    l0_2 multiplexer = (l0_2) this.owner;
                    synchronized (multiplexer) {
                        // Only the consumer currently stored in multiplexer.g may reset the owner.
                        // A callback from a consumer that has been replaced returns without
                        // touching any state.
                        if (multiplexer.g != this) {
                            return;
                        }
                        multiplexer.g = null;
                        multiplexer.f = null;
                        // The old c goes to l0_2.b before the field is cleared.
                        l0_2.b(multiplexer.c);
                        multiplexer.c = null;
                    }
                    // i(3) runs after the monitor is released, so the owner's lock is not held
                    // during that call.
                    multiplexer.i(3);
                } finally {
                    LibraryHooks.isTracing();
                }
                return;
        }
    }

    @Override
    public final void f(Throwable throwable) {
        switch (this.type) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(throwable, "throwable");
                    ProducerAttempt pa = (ProducerAttempt) this.owner;
                    s0_2 ctx = pa.producerContext;
                    Intrinsics.checkNotNullParameter(ctx, "producerContext");
                    // The throwable reaches the listener's g only when pa.f() returns true;
                    // otherwise it is dropped here.
                    if (pa.f()) {
                        pa.listener.g(ctx, throwable);
                    }
                    return;
                }
            default:
                try {
                    LibraryHooks.isTracing();
                    ((l0_2) this.owner).f(this, throwable);
                } finally {
                    LibraryHooks.isTracing();
                }
                return;
        }
    }

    @Override
    public final void h(int status, Object value) {
        switch (this.type) {
            case 0:
                ProducerAttempt pa = (ProducerAttempt) this.owner;
                s0_2 ctx = pa.producerContext;
                // bn is whatever b_2.d returns for the incoming value. From here it is either
                // stored in pa.c or passed to b_2.f, never both.
                b_2 bn = b_2.d((b_2) value);

                Intrinsics.checkNotNullParameter(ctx, "producerContext");
                // When last is true and the update is accepted, pa.a becomes 2 and pa.d becomes
                // 1.0f. Any later h or j call then fails the pa.a == 1 test and is ignored.
                boolean last = c_2.a(status);
                boolean updated = false;
                b_2 prev = null;

                try {
                    synchronized (pa) {
                        if (!pa.b && pa.a == 1) {
                            if (last) {
                                pa.a = 2;
                                pa.d = 1.0f;
                            }
                            // If pa.c already holds bn, nothing is swapped, but updated is still
                            // set, so pa.e() runs.
                            if (pa.c != bn) {
                                prev = (b_2) pa.c;
                                pa.c = bn;
                            }
                            updated = true;
                        } else {
                            // the new reference is not kept, so it is released
                            prev = bn;
                        }
                    }
                } finally {
                    // This is in finally, so the displaced reference reaches b_2.f even if the
                    // locked block throws.
                    if (prev != null) {
                        b_2.f(prev);
                    }
                }

                // pa.e() and the listener call run outside the monitor, after the state is
                // settled.
                if (updated) {
                    pa.e();
                }
                if (updated && last) {
                    pa.listener.d(pa.producerContext);
                }
                return;
            default:
                {
                    Closeable closeable = (Closeable) value;
                    try {
                        LibraryHooks.isTracing();
                        ((l0_2) this.owner).g(this, closeable, status);
                    } catch (Throwable t) {
                        // Rethrows t unchanged through rethrow, so a checked exception from the
                        // owner is not wrapped.
                        throw rethrow(t);
                    } finally {
                        LibraryHooks.isTracing();
                    }
                    return;
                }
        }
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked or not, is thrown as it is. The
     * RuntimeException return type exists only so callers can write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final void j(float progress) {
        switch (this.type) {
            case 0:
                ProducerAttempt pa = (ProducerAttempt) this.owner;
                boolean shouldNotify = false;
                synchronized (pa) {
                    // Progress is kept only if it is not below pa.d. With pa.d at 0.5, a value of
                    // 0.3 is ignored, while 0.5 or 0.7 is stored and announced.
                    if (!pa.b && pa.a == 1 && !(progress < pa.d)) {
                        pa.d = progress;
                        shouldNotify = true;
                    }
                }

                if (shouldNotify) {
                    // Each (subscriber, executor) pair gets its own DbFactory task on its own
                    // executor. This runs after the lock is released, and the
                    // ConcurrentLinkedQueue iterator tolerates concurrent changes to the queue.
                    for (Pair pair : (ConcurrentLinkedQueue<Pair>) pa.e) {
                        a_2 subscriber = (a_2) pair.first;
                        Executor ex = (Executor) pair.second;
                        ex.execute(new DbFactory(16, pa, subscriber));
                    }
                }
                return;
            default:
                try {
                    LibraryHooks.isTracing();
                    ((l0_2) this.owner).h(this, progress);
                } finally {
                    LibraryHooks.isTracing();
                }
                return;
        }
    }

}
