package com.facebook.imagepipeline.producers;

/** Stand-in for Fresco's ProducerContext (obfuscated name). */
public interface o0_2 {
}
