package androidx.fragment.app;

import io.flutter.plugin.common.MethodChannel;

/**
 * A reply run on the main thread; kind 12 answers the call with an error code and message.
 */
public final class e_2 implements Runnable {
    public final MethodChannel.Result result;
    public final String first;
    public final String second;
    public final int kind;

    public e_2(MethodChannel.Result result, String first, String second, int kind) {
        this.result = result;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.error(first, second, null);
    }
}
