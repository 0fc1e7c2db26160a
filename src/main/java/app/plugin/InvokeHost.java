/*
 * Bridges native code and Dart over one string message channel. The constructor installs
 * InvokeMessageHandler for incoming messages and records the instance in the static current field.
 * play relies on that field, so a host must be built before play runs. Outgoing calls are posted
 * to the main thread as a PluginTask that carries the parameter, a one-slot reply array and a
 * latch, and invokeFlutterCallback blocks on that latch.
 */
package app.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StringCodec;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The "FlutterInvoke" String channel: Dart's messages go to InvokeMessageHandler, and
 * invokeFlutterCallback calls Dart's handler and waits for its reply.
 */
public final class InvokeHost {
    public static final String CHANNEL = "FlutterInvoke";
    /**
     * The field is volatile so that a host set on one thread is seen by play on another; the host
     * built last replaces any earlier one.
     */
    private static volatile InvokeHost current;

    public final BasicMessageChannel channel;

    public InvokeHost(BinaryMessenger messenger) {
        channel = new BasicMessageChannel(messenger, CHANNEL, StringCodec.INSTANCE);
        channel.setMessageHandler(new InvokeMessageHandler(this, 0));
        current = this;
    }

    /**
     * Sends {"param1": param} on the main thread and returns Dart's reply, or null after 10 s. It
     * blocks, so it must not run on the main thread.
     */
    public String invokeFlutterCallback(String param) throws InterruptedException {
        // The one-element array lets the posted task hand its reply back across threads.
        Object[] reply = new Object[1];
        CountDownLatch latch = new CountDownLatch(1);
        post(param, reply, latch);
        latch.await(10, TimeUnit.SECONDS);
        return (String) reply[0];
    }

    private void post(String param, Object[] reply, CountDownLatch latch) {
        // The call is posted rather than made directly, because sends on a platform channel must
        // happen on the main thread.
        new Handler(Looper.getMainLooper()).post(new PluginTask(this, param, reply, latch, 0));
    }

    /** The console's "!app.plugin.InvokeHost <param>": the call into Dart, its reply only logged. */
    public static void play(Context app, String param) {
        // Nothing waits on this latch, so play returns at once and the reply is dropped.
        current.post(param, new Object[1], new CountDownLatch(1));
    }
}
