/*
 * Runs the MiPush plugin inside a Robolectric MainActivity and talks to it over its Pigeon
 * channels as Dart would. It checks both the replies and the receiver callbacks that the plugin
 * logs under the tag MiPushPlugin. Most tests call register first, because alias, topic, account
 * and pause commands act on a registered client. PushService.deliver then hands in a message and
 * returns whether it got through. A success reply is a one-element list, and an error is a list
 * led by the exception's class name. The static log level is reset after each test so that a NONE
 * level cannot silence later tests.
 */
package app.mipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.wy.zhikao.MainActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.push.service.PushService;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.LogLevel;
import unnamed.StandardCodec;

@RunWith(RobolectricTestRunner.class)
public class MiPushPluginTest {
    private Application app;
    private FlutterEngine engine;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its Flutter engine
        // exists before the first call.
        engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
    }

    @After
    public void resetLevel() {
        MiPushLog.level = LogLevel.DEBUG;
    }

    /** Sends one Pigeon call as Dart does and returns the decoded reply. */
    private Object call(String method, Object... args) {
        Object[] reply = new Object[1];
        // A call with no arguments sends a null message instead of an empty list. A null reply
        // stays null rather than being decoded.
        engine.getDartExecutor().dispatchMessageFromDart("dev.flutter.pigeon.mi_push.PushInterface." + method,
                args.length == 0 ? null : StandardCodec.getInstance().encodeMessage(Arrays.asList(args)),
                r -> reply[0] = r == null ? null : StandardCodec.getInstance().decodeMessage(r));
        // Idling the main looper runs anything the handler posted there, so replies and receiver
        // callbacks exist before this method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    private String register() {
        assertEquals(Collections.singletonList(null), call("registerPush", "app-id", "app-key"));
        // getRegId answers with a one-element list, so the id is element 0.
        return (String) ((List<?>) call("getRegId")).get(0);
    }

    private String receiverLog() {
        StringBuilder sb = new StringBuilder();
        // Only entries under the MiPushPlugin tag are joined, one message per line, so the checks
        // below match only what the receiver logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiPushPlugin"))
            sb.append(item.msg).append('\n');
        return sb.toString();
    }

    private static MiPushMessage message(String alias) {
        MiPushMessage message = new MiPushMessage();
        message.messageId = "m1";
        message.title = "title";
        message.description = "text";
        message.alias = alias;
        // notifyId 7 is the id that the shown notification is later looked up and cleared by.
        message.notifyId = 7;
        return message;
    }

    @Test
    public void registerGivesARegIdKeptOnTheDevice() {
        // Before any registration the id is absent, and the reply is a list holding null.
        assertEquals(Collections.singletonList(null), call("getRegId"));
        String regId = register();
        assertNotNull(regId);
        assertTrue(receiverLog().contains("onReceiveRegisterResult: [%command={register}, resultCode={0}"));
        assertTrue(receiverLog().contains(regId));
        // A second registration returns the same id, so the id is kept rather than made anew.
        assertEquals(regId, register());
    }

    @Test
    public void getAllCallsReturnWhatWasSetAndUnsetRemovesIt() {
        register();
        call("setAlias", "al", null);
        call("setUserAccount", "acc", null);
        call("subscribe", "news", "cat");
        // Each getAll result is itself a list, which the Pigeon reply wraps in a one-element list.
        assertEquals(Collections.singletonList(Collections.singletonList("al")), call("getAllAlias"));
        assertEquals(Collections.singletonList(Collections.singletonList("acc")), call("getAllUserAccount"));
        assertEquals(Collections.singletonList(Collections.singletonList("news")), call("getAllTopic"));
        assertTrue(receiverLog().contains("onCommandResult: [%command={subscribe-topic}, resultCode={0}"));
        call("unsetAlias", "al", null);
        call("unsetUserAccount", "acc", null);
        call("unsubscribe", "news", "cat");
        assertEquals(Collections.singletonList(Collections.emptyList()), call("getAllAlias"));
        assertEquals(Collections.singletonList(Collections.emptyList()), call("getAllUserAccount"));
        assertEquals(Collections.singletonList(Collections.emptyList()), call("getAllTopic"));
    }

    @Test
    public void pauseResumeAndPushTimeSetTheAcceptTime() {
        register();
        // The cast makes null a single argument, so one null is sent rather than an empty varargs
        // array.
        call("pausePush", (Object) null);
        assertFalse(PushService.deliver(app, message(null)));
        call("resumePush", (Object) null);
        assertTrue(PushService.deliver(app, message(null)));
        assertEquals(Collections.singletonList(null), call("setPushTime", 8, 30, 22, 0, null));
        // Hours and minutes are zero-padded, so 8, 30, 22 and 0 become 08:30-22:00.
        assertTrue(receiverLog().contains("command={accept-time}, resultCode={0}, reason={null}, category={null}, commandArguments={[08:30-22:00]}"));
    }

    @Test
    public void disablePushStopsMessagesAndEnablePushLetsThemThrough() {
        register();
        call("disablePush");
        assertFalse(PushService.deliver(app, message(null)));
        call("enablePush");
        assertTrue(PushService.deliver(app, message(null)));
    }

    @Test
    public void messagesReachTheReceiverAndShowWithTheNotificationType() throws Exception {
        register();
        call("setAlias", "al", null);
        // The message carries alias other while only al is set, so it is not delivered.
        assertFalse(PushService.deliver(app, message("other")));
        call("setLocalNotificationType", 3);
        assertTrue(PushService.deliver(app, message("al")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiverLog().contains("onNotificationMessageArrived: [%messageId={m1}"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(7);
        // The notification's defaults equal the local notification type set above, 3.
        assertEquals(3, shown.defaults);
        // Sending the content intent acts like a tap, and the click callback follows once the
        // looper runs.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiverLog().contains("onNotificationMessageClicked: [%messageId={m1}"));
        call("clearNotification", 7);
        assertEquals(0, shadowOf(nm).size());
        call("clearLocalNotificationType");
        PushService.deliver(app, message("al"));
        // With the type cleared, the same message shows with defaults 0.
        assertEquals(0, shadowOf(nm).getNotification(7).defaults);
    }

    @Test
    public void setLogLevelRepliesAndGetLogLevelReadsIt() {
        assertEquals(Collections.singletonList(null), call("setLogLevel", LogLevel.NONE));
        assertEquals(Collections.singletonList(LogLevel.NONE), call("getLogLevel"));
        ShadowLog.clear();
        // At level NONE even a debug line writes nothing, so the log stays empty.
        MiPushLog.debug("hidden");
        assertEquals("", receiverLog());
    }

    @Test
    public void unregisterForgetsTheRegIdAndLaterCommandsFail() {
        register();
        call("unregisterPush");
        assertEquals(Collections.singletonList(null), call("getRegId"));
        call("setAlias", "al", null);
        // After unregister, the command still goes out but fails with result code 70000001, and
        // nothing is stored.
        assertTrue(receiverLog().contains("command={set-alias}, resultCode={70000001}, reason={not registered}"));
        assertEquals(Collections.singletonList(Collections.emptyList()), call("getAllAlias"));
    }

    @Test
    public void badArgumentsAnswerWithAnErrorOrNothing() {
        // Hour 25 is out of range, so the call replies with an error list. Its first element is
        // the exception class, and its third holds the details.
        List<?> error = (List<?>) call("setPushTime", 25, 0, 0, 0, null);
        assertEquals("IllegalArgumentException", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: "));
        // The casts run before the try, so a null key gets no reply of the plugin's own.
        assertNull(call("registerPush", "app-id", null));
        // Unsubscribing a topic that was never subscribed sends no command.
        register();
        ShadowLog.clear();
        // The call still replies with a list holding null, so the reply alone does not show that
        // nothing was sent.
        assertEquals(Collections.singletonList(null), call("unsubscribe", "never", "cat"));
        assertFalse(receiverLog().contains("unsubscribe-topic"));
    }
}
