package audio;

import io.flutter.plugin.common.BasicMessageChannel;

/** Stand-in for the webview_flutter_android Pigeon API (no WebView here): the reply of a Dart call. */
public class ReplyCallback implements BasicMessageChannel.Reply {
    public final int kind;
    public final Object callback;

    public ReplyCallback(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
    }
}
