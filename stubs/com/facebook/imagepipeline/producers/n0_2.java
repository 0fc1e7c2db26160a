package com.facebook.imagepipeline.producers;

/**
 * Stand-in for Fresco's producer under its shipped name; a starts producing into the consumer.
 */
public interface n0_2 {
    void a(c_2 consumer, s0_2 context);
}
