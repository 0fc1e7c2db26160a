package com.xiaomi.push.service;

/** Stand-in for the media3 RTSP session header (id, timeout ms) under its shipped name. */
public class i2_2 {
    public final String a;
    public final long b;

    public i2_2(String sessionId, long timeoutMs) {
        this.a = sessionId;
        this.b = timeoutMs;
    }
}
