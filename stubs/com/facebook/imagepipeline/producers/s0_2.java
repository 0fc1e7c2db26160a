package com.facebook.imagepipeline.producers;

/**
 * Stand-in for Fresco's producer context under its shipped name; e cancels the request.
 */
public interface s0_2 {
    void e();
}
