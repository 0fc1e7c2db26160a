package com.facebook.imagepipeline.producers;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the multiplexer of Fresco's multiplex producer under its shipped name: g is the
 * forwarding consumer now registered, c the last result, f its progress holder. Nothing builds a
 * multiplexer here, so its callbacks do nothing.
 */
public class l0_2 {
    public c_2 g;
    public Object f;
    public Closeable c;

    public static void b(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void i(int status) {
    }

    public void f(c_2 consumer, Throwable throwable) {
    }

    public void g(c_2 consumer, Closeable result, int status) {
    }

    public void h(c_2 consumer, float progress) {
    }
}
