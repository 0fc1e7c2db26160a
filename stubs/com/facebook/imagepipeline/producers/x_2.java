package com.facebook.imagepipeline.producers;

/** Stand-in for Fresco's FetchState (obfuscated name): its consumer a, context b and response time e. */
public class x_2 {
    /** Stand-in for Fresco's Consumer: e reports a failure. */
    public interface Consumer {
        void e(Throwable error);
    }

    public final Consumer a;
    public final o0_2 b;
    public long e;
    private final p0_2 listener;

    public x_2(Consumer consumer, o0_2 context, p0_2 listener) {
        this.a = consumer;
        this.b = context;
        this.listener = listener;
    }

    /** The producer listener of this fetch. */
    public p0_2 a() {
        return listener;
    }
}
