/*
 * Turns a Pigeon channel reply into a ResultBox and hands it to the callback, which has to be a
 * Function1.
 */
package app.bridge;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

import ke.ResultBox;
import kotlin.jvm.functions.Function1;

/**
 * The reply to a message the plugin sends to Dart over a Pigeon channel (kind 4: the purchase
 * update). A list of more than one item is Dart's error; any other non-list means the channel was
 * not reached. The outcome goes to the caller's callback as a result.
 */
public final class Callback implements BasicMessageChannel.Reply {
    public final int kind;
    public final Object callback;
    public final String channelName;

    public Callback(int kind, Object callback, String channelName) {
        this.kind = kind;
        this.callback = callback;
        this.channelName = channelName;
    }

    @Override
    public void reply(Object reply) {
        ResultBox result;
        // A null reply, or anything that is not a list, means Dart never answered; the error names
        // the channel.
        if (!(reply instanceof List)) {
            result = ResultBox.failure(new IllegalStateException("Unable to establish connection on channel: \"" + channelName + "\"."));
        } else if (((List) reply).size() > 1) {
            List error = (List) reply;
            result = ResultBox.failure(new IllegalStateException(error.get(0) + ": " + error.get(1)));
        } else {
            // An empty or one-element list counts as success and carries Unit.
            result = new ResultBox(kotlin.Unit.INSTANCE);
        }
        ((Function1) callback).invoke(result);
    }
}
