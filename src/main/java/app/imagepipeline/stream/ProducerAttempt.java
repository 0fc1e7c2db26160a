/*
 * Tracks one producer request as a t6.b_2. It connects itself to the producer through a type-0
 * ForwardingConsumer, which updates its state and reports to its listener.
 */
package app.imagepipeline.stream;

import androidx.datastore.preferences.protobuf.LibraryHooks;

import com.facebook.imagepipeline.producers.n0_2;
import com.facebook.imagepipeline.producers.s0_2;
import com.facebook.imagepipeline.producers.y;

import n6.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class ProducerAttempt extends t6.b_2 {

    public final s0_2 producerContext;
    public final y listener;

    public ProducerAttempt(n0_2 producer, s0_2 ctx, y listener) {
        Intrinsics.checkNotNullParameter(producer, "producer");
        // Both fields are set before producer.a receives the consumer, because ForwardingConsumer
        // reads producerContext and listener from this object.
        this.producerContext = ctx;
        this.listener = listener;

        LibraryHooks.isTracing();
        LibraryHooks.isTracing();
        listener.j(ctx);
        LibraryHooks.isTracing();
        producer.a(new ForwardingConsumer(0, this), ctx);
    }

    @Override
    public final boolean a() {
        if (!super.a()) {
            return false;
        }
        // Once super.a() succeeds, listener.h and producerContext.e() are called only when d() is
        // false.
        if (!this.d()) {
            this.listener.h(this.producerContext);
            this.producerContext.e();
        }
        return true;
    }

    @Override
    public final void b(Object bitmapReference) {
        b_2.f((b_2) bitmapReference);
    }

    @Override
    public final Object c() {
        return b_2.d((b_2) super.c());
    }
}
