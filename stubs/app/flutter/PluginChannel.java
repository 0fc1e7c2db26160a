package app.flutter;

import app.parse.StreamSink;

/** Stand-in for an unidentified carried library's payload callback. */
public interface PluginChannel {
    void onPayload(long replyId, StreamSink reply);
}
