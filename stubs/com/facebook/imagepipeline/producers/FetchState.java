package com.facebook.imagepipeline.producers;

/** Stand-in for Fresco's FetchState: its consumer, context, producer listener and response time. */
public class FetchState {
    /** Stand-in for Fresco's Consumer: onFailure reports a failure. */
    public interface Consumer {
        /**
         * Fresco's Consumer also has onNewResult, onCancellation and onProgressUpdate.
         */
        void onFailure(Throwable error);
    }

    public final Consumer consumer;
    public final ProducerContext context;
    public long responseTime;
    private final ProducerListener2 listener;

    public FetchState(Consumer consumer, ProducerContext context, ProducerListener2 listener) {
        this.consumer = consumer;
        this.context = context;
        this.listener = listener;
    }

    /** The producer listener of this fetch. */
    public ProducerListener2 getListener() {
        return listener;
    }
}
