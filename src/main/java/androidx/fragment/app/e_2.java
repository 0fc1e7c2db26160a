/*
 * Runs one small job picked by kind, with first, second and third cast to whatever that job needs.
 * Nothing is checked at construction, so mismatched arguments fail only when run casts them.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.monitor.AppMonitorDelegate;

import com.alipay.sdk.app.PayTask;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A Runnable whose kind picks the job; first, second and third hold what that job needs.
 * kind 6: start loading the emoji metadata (loader, callback, its one-thread executor); this build
 * ships no downloadable emoji font provider, so the callback is told the load failed, and the
 * executor is shut down either way.
 * kind 9: pay an Alipay order string (Activity, String) and hand the result map to a Handler.
 * kind 12: answer a method call (Result) with an error code and message.
 */
public final class e_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public e_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                // The finally shuts the executor down even if onFailed throws.
                try {
                    ((AppMonitorDelegate) this.second).onFailed(new IllegalStateException("EmojiCompat font provider not available on this device."));
                } finally {
                    ((ThreadPoolExecutor) this.third).shutdown();
                }
                return;
            case 9: {
                Map<String, String> result = new PayTask((Activity) this.first).payV2((String) this.second, true);
                Handler handler = (Handler) this.third;
                // The result map travels in msg.obj, so whoever handles the message reads it on
                // the handler's thread.
                Message msg = handler.obtainMessage();
                msg.obj = result;
                handler.sendMessage(msg);
                return;
            }
            case 12:
                ((MethodChannel.Result) this.first).error((String) this.second, (String) this.third, null);
                return;
            default:
                // Any other kind fails at once rather than doing nothing.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
