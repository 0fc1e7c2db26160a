/*
 * Drives GarveTroPlugin through its Pigeon channels the way Dart does, over a DartExecutor that is
 * attached to the plugin before each test. Each call encodes its arguments as a list and sends it
 * on the PushInterface channel for the method, then decodes the reply. A success comes back as a
 * one-element list holding the result, and an error as a three-element list. The log level lives
 * in static state on DeepEquality, so it is reset after every test to keep the tests apart.
 */
package app.garvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MessageCodec;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GarveTroPluginTest {
    private static final String PREFIX = "dev.flutter.pigeon.honor_push.PushInterface.";
    private final DartExecutor dart = new DartExecutor();
    private final GarveTroPlugin plugin = new GarveTroPlugin();
    private final MessageCodec codec = CodecProvider.getCodec();

    @Before
    public void attach() {
        plugin.onAttachedToEngine(new FlutterPluginBinding((Application) RuntimeEnvironment.getApplication(), dart));
    }

    @After
    public void resetLevel() {
        DeepEquality.logLevel = LogLevel.DEBUG;
    }

    /**
     * The reply is read right after dispatch, with no looper idle in between. This helper
     * therefore sees a reply only if the handler answers before dispatchMessageFromDart returns,
     * and otherwise returns null.
     */
    private List call(String method, Object... args) {
        Object[] out = new Object[1];
        dart.dispatchMessageFromDart(PREFIX + method, codec.encodeMessage(java.util.Arrays.asList(args)),
                reply -> out[0] = codec.decodeMessage(reply));
        return (List) out[0];
    }

    @Test
    public void logLevelIsKeptBetweenCalls() {
        assertEquals(Collections.singletonList(null), call("setLogLevel", LogLevel.WARN));
        assertEquals(Collections.singletonList(LogLevel.WARN), call("getLogLevel"));
    }

    @Test
    public void tokenIsGivenAfterInitializeAndDeleteTokenDropsIt() {
        assertEquals(Collections.singletonList(null), call("initialize"));
        TokenResponse first = (TokenResponse) call("getToken").get(0);
        assertNotNull(first.token);
        // A second getToken before any delete returns an equal response, so the token is kept
        // between calls.
        assertEquals(first, call("getToken").get(0));
        assertEquals(new ResultResponse(true, null, null), call("deleteToken").get(0));
        // After deleteToken, the next getToken produces a different token.
        assertNotEquals(first.token, ((TokenResponse) call("getToken").get(0)).token);
    }

    @Test
    public void notificationCenterSwitchIsReported() {
        call("initialize");
        call("turnOffNotificationCenter");
        assertEquals(new ResultResponse(false, null, null), call("getNotificationCenterStatus").get(0));
        assertEquals(new ResultResponse(true, null, null), call("turnOnNotificationCenter").get(0));
        assertEquals(new ResultResponse(true, null, null), call("getNotificationCenterStatus").get(0));
        assertEquals(Collections.singletonList(false), call("isPushSupport"));
    }

    @Test
    public void failingInitializeRepliesThePigeonError() {
        // With no application, the initialize handler throws, and the error reply carries the
        // exception's simple class name first.
        plugin.application = null;
        List reply = call("initialize");
        assertEquals(3, reply.size());
        assertEquals("NullPointerException", reply.get(0));
    }
}
