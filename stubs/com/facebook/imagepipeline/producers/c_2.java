package com.facebook.imagepipeline.producers;

/**
 * Stand-in for Fresco's base consumer under its shipped name: d cancellation, f failure, h new
 * result with its status bits, j progress.
 */
public abstract class c_2 {
    /** Whether the status marks the last result. */
    public static boolean a(int status) {
        return (status & 1) == 1;
    }

    public abstract void d();

    public abstract void f(Throwable throwable);

    public abstract void h(int status, Object value);

    public abstract void j(float progress);
}
