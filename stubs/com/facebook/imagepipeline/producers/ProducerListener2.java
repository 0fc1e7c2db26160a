package com.facebook.imagepipeline.producers;

import java.util.Map;

/** Stand-in for Fresco's ProducerListener2: a producer failed, or the ultimate producer was reached. */
public interface ProducerListener2 {
    /**
     * Fresco's interface also declares onProducerStart and others.
     */
    void onProducerFinishWithFailure(ProducerContext context, String producerName, Throwable error, Map<String, String> extras);

    void onUltimateProducerReached(ProducerContext context, String producerName, boolean successful);
}
