package com.xiaomi.push.service;

/**
 * A merged class filed under this package by the build that made the sources. As the billing
 * reply sink, u(message) hands the message on to the reply it was made with.
 */
public class v0_2 {

    /** Where u hands the message. */
    public interface Sink {
        void success(Object message);
    }

    public final Sink sink;

    public v0_2(Sink sink) {
        this.sink = sink;
    }

    public void u(Object message) {
        sink.success(message);
    }
}
