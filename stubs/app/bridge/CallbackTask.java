package app.bridge;

import io.flutter.plugin.common.BasicMessageChannel;

/** Stand-in for two library lambdas under one name: androidx.emoji2's loaded-callback post (kind 3) and the webview_flutter_android removeStrongReference reply (kind 29). */
public class CallbackTask implements Runnable, BasicMessageChannel.Reply {
    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }

    @Override
    public void reply(Object reply) {
    }
}
