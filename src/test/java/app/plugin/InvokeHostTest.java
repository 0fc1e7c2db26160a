/*
 * Checks InvokeHost in both directions on a MainActivity engine. A message that Dart sends on
 * InvokeHost.CHANNEL gets a reply, and invokeFlutterCallback sends to Dart and waits for Dart's
 * answer.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wy.zhikao.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StringCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvokeHostTest {

    @Test
    public void flutterInvokeAnswersDartAndCallsBackIntoIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        // The placeholder lets the assertion tell a reply carrying null apart from no reply at
        // all.
        Object[] reply = {"(no reply)"};
        dart.dispatchMessageFromDart(InvokeHost.CHANNEL, StringCodec.INSTANCE.encodeMessage("hello"), r -> reply[0] = r);
        assertEquals(null, reply[0]);

        // Setting this field makes the lambda answer every message the host sends toward Dart,
        // echoing it back with a prefix.
        dart.dart = (channel, message, answer) -> answer.reply(StringCodec.INSTANCE.encodeMessage("dart got " + StringCodec.INSTANCE.decodeMessage(message)));
        String[] result = new String[1];
        // invokeFlutterCallback waits for Dart's answer, so it runs on its own thread. Meanwhile
        // this thread keeps idling the main looper in 10 ms turns until the caller ends.
        Thread caller = new Thread(() -> {
            try {
                result[0] = activity.getInvokeHost().invokeFlutterCallback("x");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        caller.start();
        while (caller.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            caller.join(10);
        }
        // The expected text shows that the single argument reaches Dart wrapped as a JSON object
        // under param1.
        assertEquals("dart got {\"param1\": \"x\"}", result[0]);
    }
}
