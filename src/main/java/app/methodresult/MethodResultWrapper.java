/*
 * Turns each MethodChannel.Result outcome into an encoded envelope and hands it to the stored
 * BinaryReply, one reply per call.
 */
package app.methodresult;

import app.network.MultiTypeHandler;

import io.flutter.plugin.common.BinaryMessenger.BinaryReply;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCodec;

/**
 * Kind 1 answers one method call that arrived on a MultiTypeHandler's channel: the outcome is
 * encoded with that channel's codec and sent back; notImplemented sends an empty reply.
 */
public final class MethodResultWrapper implements MethodChannel.Result {
    public final int kind;
    public final Object owner;
    public final BinaryReply reply;

    public MethodResultWrapper(int kind, Object owner, BinaryReply reply) {
        this.kind = kind;
        this.owner = owner;
        this.reply = reply;
    }

    /**
     * Reached through owner as a MultiTypeHandler whose holder is a MethodChannel; any other owner
     * makes these casts throw ClassCastException.
     */
    private MethodCodec codec() {
        return ((MethodChannel) ((MultiTypeHandler) owner).holder).codec;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec().encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(codec().encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        // A null reply is how Dart learns the method is missing, so no codec is needed here.
        reply.reply(null);
    }
}
