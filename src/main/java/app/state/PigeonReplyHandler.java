/*
 * Turns a boxed outcome into a reply on a Flutter message channel: invoke unwraps the outcome,
 * then builds either a success payload through Results.ok or a three-string error list, and sends
 * it through the stored Reply. The caseIndex fixed at construction decides only which type the
 * success value is cast to. The error path is the same in every case, and deliver, send and reply
 * all forward to invoke.
 */
package app.state;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import android.util.Log;

import java.util.List;

import results.Results;
import unnamed.FlutterChannelUtil;
import unnamed.LogLevel;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 so it can be handed to code that takes a single-argument callback; the Unit
 * it returns carries no information.
 */
public final class PigeonReplyHandler implements Function1 {
    /**
     * Sink for the encoded response; every invoke call that completes sends exactly one message
     * through it.
     */
    public final Reply reply;
    /**
     * Selects the success type: 0 TokenResp, 1 LogLevel, 2 List, 3 and 6 Long, 4 and 5 ResultResp;
     * 7 or any other value, negatives included, falls to the default QueryProfileIdsResp case.
     */
    public final int caseIndex;

    public PigeonReplyHandler(Reply reply, int caseIndex) {
        this.caseIndex = caseIndex;
        this.reply = reply;
    }

    @Override
    public final Object invoke(Object obj) {
        List response;
        switch (this.caseIndex) {
            case 0:
                // The argument must be a ResultBox in every case; anything else throws
                // ClassCastException before any reply is sent.
                ke.ResultBox result = (ke.ResultBox) obj;
                // Only when ke.ResultBox.exceptionOrNull returns null is result.value read as a
                // value. A non-null Throwable means failure.
                Throwable error = ke.ResultBox.exceptionOrNull(result.value);
                Reply resultSink = this.reply;
                if (error == null) {
                    Object value = result.value;
                    // A kotlin.Result.Failure value is sent on as null instead of being cast.
                    if (value instanceof kotlin.Result.Failure) {
                        value = null;
                    }
                    // A value of the wrong type also throws ClassCastException here, so the index
                    // must match the call that produced the outcome; a null value passes the cast
                    // and is wrapped as null.
                    response = Results.ok((TokenResp) value);
                } else {
                    // Failures are reported as data, not thrown: the list holds the exception's
                    // simple class name, its toString text, and a third string that
                    // FlutterChannelUtil.concat builds from the cause and the Android stack trace.
                    // For example, IllegalStateException("x") gives "IllegalStateException" and
                    // "java.lang.IllegalStateException: x" as the first two entries.
                    String simpleName = error.getClass().getSimpleName();
                    response = kotlin.collections.CollectionsKt.listOf(new String[]{simpleName, error.toString(),
                            FlutterChannelUtil.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                }
                // The reply goes out only after the payload is fully built, so an exception while
                // building it means no reply for this call.
                resultSink.reply(response);
                break;
            case 1:
                ke.ResultBox result2 = (ke.ResultBox) obj;
                Throwable error2 = ke.ResultBox.exceptionOrNull(result2.value);
                Reply resultSink2 = this.reply;
                if (error2 == null) {
                    Object value2 = result2.value;
                    if (value2 instanceof kotlin.Result.Failure) {
                        value2 = null;
                    }
                    // Case 1 differs from case 0 only in casting to LogLevel; the error branch is
                    // identical.
                    response = Results.ok((LogLevel) value2);
                } else {
                    String simpleName2 = error2.getClass().getSimpleName();
                    response = kotlin.collections.CollectionsKt.listOf(new String[]{simpleName2, error2.toString(),
                            FlutterChannelUtil.concat("Cause: ", error2.getCause(), ", Stacktrace: ", Log.getStackTraceString(error2))});
                }
                resultSink2.reply(response);
                break;
            case 2:
                ke.ResultBox result3 = (ke.ResultBox) obj;
                Throwable error3 = ke.ResultBox.exceptionOrNull(result3.value);
                Reply resultSink3 = this.reply;
                if (error3 == null) {
                    Object value3 = result3.value;
                    if (value3 instanceof kotlin.Result.Failure) {
                        value3 = null;
                    }
                    // The List cast does not check element types, so elements are passed on as
                    // they are.
                    response = Results.ok((List) value3);
                } else {
                    String simpleName3 = error3.getClass().getSimpleName();
                    response = kotlin.collections.CollectionsKt.listOf(new String[]{simpleName3, error3.toString(),
                            FlutterChannelUtil.concat("Cause: ", error3.getCause(), ", Stacktrace: ", Log.getStackTraceString(error3))});
                }
                resultSink3.reply(response);
                break;
            case 3:
                ke.ResultBox result4 = (ke.ResultBox) obj;
                Throwable error4 = ke.ResultBox.exceptionOrNull(result4.value);
                Reply resultSink4 = this.reply;
                if (error4 == null) {
                    Object value4 = result4.value;
                    if (value4 instanceof kotlin.Result.Failure) {
                        value4 = null;
                    }
                    // Long is boxed, so a null success value stays null rather than becoming 0.
                    response = Results.ok((Long) value4);
                } else {
                    String simpleName4 = error4.getClass().getSimpleName();
                    response = kotlin.collections.CollectionsKt.listOf(new String[]{simpleName4, error4.toString(),
                            FlutterChannelUtil.concat("Cause: ", error4.getCause(), ", Stacktrace: ", Log.getStackTraceString(error4))});
                }
                resultSink4.reply(response);
                break;
            case 4:
                ke.ResultBox result5 = (ke.ResultBox) obj;
                Throwable error5 = ke.ResultBox.exceptionOrNull(result5.value);
                Reply resultSink5 = this.reply;
                if (error5 == null) {
                    Object value5 = result5.value;
                    if (value5 instanceof kotlin.Result.Failure) {
                        value5 = null;
                    }
                    // Cases 4 and 5 produce identical payloads; only the index the handler was
                    // built with differs.
                    response = Results.ok((ResultResp) value5);
                } else {
                    String simpleName5 = error5.getClass().getSimpleName();
                    response = kotlin.collections.CollectionsKt.listOf(new String[]{simpleName5, error5.toString(),
                            FlutterChannelUtil.concat("Cause: ", error5.getCause(), ", Stacktrace: ", Log.getStackTraceString(error5))});
                }
                resultSink5.reply(response);
                break;
            case 5:
                ke.ResultBox result6 = (ke.ResultBox) obj;
                Throwable error6 = ke.ResultBox.exceptionOrNull(result6.value);
                Reply resultSink6 = this.reply;
                if (error6 == null) {
                    Object value6 = result6.value;
                    if (value6 instanceof kotlin.Result.Failure) {
                        value6 = null;
                    }
                    response = Results.ok((ResultResp) value6);
                } else {
                    String simpleName6 = error6.getClass().getSimpleName();
                    response = kotlin.collections.CollectionsKt.listOf(new String[]{simpleName6, error6.toString(),
                            FlutterChannelUtil.concat("Cause: ", error6.getCause(), ", Stacktrace: ", Log.getStackTraceString(error6))});
                }
                resultSink6.reply(response);
                break;
            case 6:
                ke.ResultBox result7 = (ke.ResultBox) obj;
                Throwable error7 = ke.ResultBox.exceptionOrNull(result7.value);
                Reply resultSink7 = this.reply;
                if (error7 == null) {
                    Object value7 = result7.value;
                    if (value7 instanceof kotlin.Result.Failure) {
                        value7 = null;
                    }
                    // Same as case 3: the success value must be a Long or null.
                    response = Results.ok((Long) value7);
                } else {
                    String simpleName7 = error7.getClass().getSimpleName();
                    response = kotlin.collections.CollectionsKt.listOf(new String[]{simpleName7, error7.toString(),
                            FlutterChannelUtil.concat("Cause: ", error7.getCause(), ", Stacktrace: ", Log.getStackTraceString(error7))});
                }
                resultSink7.reply(response);
                break;
            default:
                // Reached for caseIndex 7 and for any unlisted index, so an out-of-range index
                // still casts to QueryProfileIdsResp instead of failing at the switch.
                ke.ResultBox result8 = (ke.ResultBox) obj;
                Throwable error8 = ke.ResultBox.exceptionOrNull(result8.value);
                Reply resultSink8 = this.reply;
                if (error8 == null) {
                    Object value8 = result8.value;
                    if (value8 instanceof kotlin.Result.Failure) {
                        value8 = null;
                    }
                    response = Results.ok((QueryProfileIdsResp) value8);
                } else {
                    String simpleName8 = error8.getClass().getSimpleName();
                    response = kotlin.collections.CollectionsKt.listOf(new String[]{simpleName8, error8.toString(),
                            FlutterChannelUtil.concat("Cause: ", error8.getCause(), ", Stacktrace: ", Log.getStackTraceString(error8))});
                }
                resultSink8.reply(response);
                break;
        }
        // The same kotlin.Unit.INSTANCE is returned in every case, whatever the outcome.
        return kotlin.Unit.INSTANCE;
    }

    // Callers name the one call deliver, send or reply.
    public final void deliver(Object result) {
        invoke(result);
    }

    /**
     * Same effect as deliver; the Unit returned by invoke is dropped.
     */
    public final void send(Object result) {
        invoke(result);
    }

    public final void reply(Object result) {
        invoke(result);
    }
}
