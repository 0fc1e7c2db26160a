package com.facebook.imagepipeline.producers;

/**
 * Stand-in for Fresco's request listener under its shipped name: j request start, g failure,
 * d success, h cancellation.
 */
public interface y {
    void j(s0_2 context);

    void g(s0_2 context, Throwable throwable);

    void d(s0_2 context);

    void h(s0_2 context);
}
