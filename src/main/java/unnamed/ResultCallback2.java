/*
 * Turns a ResultBox into the list a Pigeon reply carries and sends that list on reply. Every entry
 * point, including the Kotlin Function1 invoke, ends in invoke, so callers may use whichever name
 * their callback shape needs.
 */
package unnamed;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Arrays;
import java.util.List;

import ke.ResultBox;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import results.Results;

/**
 * The reply of one Pigeon call: a success is sent as [value], a failure as the error's simple class
 * name, its toString() and "Cause: ..., Stacktrace: ...". kind names the call it answers (11 honor,
 * 14-19 oppo, 20-29 vivo); every kind replies the same way.
 */
public final class ResultCallback2 implements Function1<Object, Unit>, ResultCallback {
    public final BasicMessageChannel.Reply reply;
    public final int kind;

    public ResultCallback2(BasicMessageChannel.Reply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object obj) {
        ResultBox result = (ResultBox) obj;
        // exceptionOrNull inspects the box's value; only a failure yields a Throwable, so null
        // here means success.
        Throwable error = ResultBox.exceptionOrNull(result.value);
        List response;
        if (error == null) {
            response = Results.ok(result.value);
        } else {
            // For an IllegalStateException("x") with no cause, the list is
            // "IllegalStateException", "java.lang.IllegalStateException: x", "Cause: null,
            // Stacktrace: ...".
            response = Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                    "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
        // One reply is sent per invoke with no guard, so every result given to any entry point
        // produces a reply.
        reply.reply(response);
        return Unit.INSTANCE;
    }

    public void deliver(Object result) {
        invoke(result);
    }

    public void send(Object result) {
        invoke(result);
    }

    public void success(Object result) {
        invoke(result);
    }

    @Override
    public void reply(Object result) {
        invoke(result);
    }
}
