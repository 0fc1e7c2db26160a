package com.facebook.imagepipeline.producers;

import java.util.Map;

/** Stand-in for Fresco's ProducerListener2 (obfuscated name): k a producer failed, b the ultimate producer was reached. */
public interface p0_2 {
    void k(o0_2 context, String producerName, Throwable error, Map<String, String> extras);

    void b(o0_2 context, String producerName, boolean successful);
}
