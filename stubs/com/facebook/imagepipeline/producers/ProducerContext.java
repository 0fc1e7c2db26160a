package com.facebook.imagepipeline.producers;

/** Stand-in for Fresco's ProducerContext. */
public interface ProducerContext {
}
