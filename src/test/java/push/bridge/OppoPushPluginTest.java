/*
 * Attaches OppoPushPlugin to a DartExecutor and listens on its event channel, then sends
 * PushInterface calls encoded with the plugin's message codec. A direct reply is a list: [null]
 * for void calls or the value. Results such as a registered token, push status or errors from the
 * SDK arrive as events on the stream instead. The looper is idled after each call so that
 * main-thread replies and events are in before the assertions.
 */
package push.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.garvetro.LogLevel;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OppoPushPluginTest {
    private static final String PREFIX = "dev.flutter.pigeon.oppo_push.PushInterface.";
    private static final String EVENTS = "dev.flutter.pigeon.oppo_push.PushCallBackEventChannel.streamEvents";
    private final DartExecutor dart = new DartExecutor();
    private final MessageCodec codec = CodecProvider.getCodec();
    private final MethodCodec eventCodec = PluginConstants.eventCodec;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void attachAndListen() {
        new OppoPushPlugin().onAttachedToEngine(new FlutterPluginBinding((Application) RuntimeEnvironment.getApplication(), dart));
        // Everything the plugin sends to Dart is decoded as an event-channel envelope and recorded
        // in order, so lastEvent() gives the newest one.
        dart.dart = (channel, message, reply) -> events.add(eventCodec.decodeEnvelope(message));
        // Sends "listen" on the event channel the way Dart's stream subscription would, so the
        // plugin has a sink before any call; the reply to listen is ignored.
        dart.dispatchMessageFromDart(EVENTS, eventCodec.encodeMethodCall(new MethodCall("listen", null)), reply -> { });
    }

    /**
     * Arguments go as one list, matching Pigeon's calling convention. out[0] stays null if no
     * reply arrived, and null is also returned for an empty reply.
     */
    private List call(String method, Object... args) {
        Object[] out = new Object[1];
        dart.dispatchMessageFromDart(PREFIX + method, codec.encodeMessage(Arrays.asList(args)),
                reply -> out[0] = reply == null ? null : codec.decodeMessage(reply));
        shadowOf(Looper.getMainLooper()).idle();
        return (List) out[0];
    }

    private Object lastEvent() {
        return events.get(events.size() - 1);
    }

    @Test
    public void registerGivesARegIdOnTheStreamAndUnregisterDropsIt() {
        assertEquals(Collections.singletonList(null), call("initialize", true));
        // registerToken replies [null] at once; the token itself arrives as a RegisterEvent on the
        // stream.
        assertEquals(Collections.singletonList(null), call("registerToken", "key", "secret"));
        RegisterEvent registered = (RegisterEvent) lastEvent();
        assertNotNull(registered.token);
        // getRegId answers the same token the event carried until unregisterToken, which emits
        // UnRegisterEvent and clears it to null.
        assertEquals(Collections.singletonList(registered.token), call("getRegId"));
        call("unregisterToken");
        assertTrue(lastEvent() instanceof UnRegisterEvent);
        assertEquals(Collections.singletonList(null), call("getRegId"));
    }

    @Test
    public void pushStatusTimeAndNotificationStatusComeOnTheStream() {
        call("initialize", false);
        call("registerToken", "key", "secret");
        call("pausePush");
        // Status events carry a code, 0 here, with the status; getPushStatus reports START again
        // after resumePush.
        assertEquals(new PushStatusEvent(0, PushStatus.PAUSE), lastEvent());
        call("resumePush");
        call("getPushStatus");
        assertEquals(new PushStatusEvent(0, PushStatus.START), lastEvent());
        // Arguments are days, start hour, start minute, end hour and end minute: (8, 0) and (22,
        // 30) are written as 08:00-22:30 after the day list in the event text.
        assertEquals(Collections.singletonList(null), call("setPushTime", Arrays.asList(1L, 2L), 8L, 0L, 22L, 30L));
        assertEquals("[1, 2] 08:00-22:30", ((SetPushTimeEvent) lastEvent()).pushTime);
        call("getNotificationStatus");
        assertEquals(new NotificationStatusEvent(0, NotificationStatus.OPEN), lastEvent());
    }

    @Test
    public void appNotificationSwitchCallsReply() {
        call("initialize", false);
        // The switch calls reply with numbers: 0 after disable and 1 after enable; the
        // notification status itself comes on the stream.
        assertEquals(Collections.singletonList(0L), call("disableAppNotificationSwitch"));
        assertEquals(Collections.singletonList(0L), call("getAppNotificationSwitch"));
        call("enableAppNotificationSwitch");
        assertEquals(Collections.singletonList(1L), call("getAppNotificationSwitch"));
        assertEquals(Collections.singletonList(false), call("isSupport"));
        assertEquals(Collections.singletonList(null), call("openNotificationSetting"));
    }

    @Test
    public void logLevelIsKeptBetweenCalls() {
        // The LogLevel enum travels through the codec as itself, and the level is held in the
        // static PluginEvent.logLevel, which this test sets back to DEBUG for the other tests.
        assertEquals(Collections.singletonList(null), call("setLogLevel", LogLevel.ERROR));
        assertEquals(Collections.singletonList(LogLevel.ERROR), call("getLogLevel"));
        PluginEvent.logLevel = LogLevel.DEBUG;
    }

    @Test
    public void errorsReplyOrComeOnTheStream() {
        call("initialize", false);
        // A bad appKey is not answered in the reply; it comes as an ErrorEvent with code -2 on the
        // stream.
        call("registerToken", "", "secret");
        ErrorEvent error = (ErrorEvent) lastEvent();
        assertEquals(-2, error.code);
        // Hour 25 is rejected in the reply itself as a three-element error list whose first
        // element is the exception name.
        List reply = call("setPushTime", Arrays.asList(1L), 25L, 0L, 22L, 0L);
        assertEquals(3, reply.size());
        assertEquals("IllegalArgumentException", reply.get(0));
    }
}
