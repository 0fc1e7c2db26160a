/*
 * Wraps a Sink so that u forwards a message to it unchanged; r and t accept their arguments and do
 * nothing.
 */
package com.xiaomi.push.service;

/**
 * One class in several roles. As the billing reply sink, u(message) hands the message on to the
 * reply it was made with.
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

    // The media3 RTSP message-listener role (DelayedRunnable kind 20): c is the RTSP client.
    public Object c;

    /**
     * Leaves sink null, so calling u on an object made this way throws NullPointerException; only
     * the one-argument form can forward.
     */
    public v0_2() {
        this.sink = null;
    }

    /** The session description of a DESCRIBE response. */
    public void r(app.network.Options description) {
    }

    /** A PAUSE response. */
    public void t() {
    }
}
