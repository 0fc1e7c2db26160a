/*
 * Drives the vivo_push Pigeon PushInterface methods through a DartSide bound to the DartExecutor
 * of a fully started MainActivity. Each call writes its encoded reply as text to a shared buffer,
 * and the tests compare that text. A successful reply is a one-element list such as "[0]" or
 * "[TokenResp(...)]". A failed call is a list of code, message and details. Push state persists
 * across calls within one test, so the order of initialize, openPush and the later calls decides
 * each answer.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wy.zhikao.MainActivity;

import dart.DartSide;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The vivo_push Pigeon calls as Dart sends them to the app started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VivoPushPluginTest {
    /**
     * The channel name is this prefix followed by the method name; call() appends the method and
     * any argument list after it.
     */
    private static final String API = "dev.flutter.pigeon.vivo_push.PushInterface.";

    /**
     * Every reply DartSide prints lands here; call() clears it first, so each call sees only its
     * own reply.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private DartSide dart;

    @Before
    public void start() {
        // setup() runs the activity through its start-up lifecycle, so its FlutterEngine and the
        // plugins registered on it exist before any message is sent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(activity.getFlutterEngine().getDartExecutor(), new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    /**
     * The line is the method name, optionally followed by a JSON-like argument list. The result is
     * the printed reply without its trailing newline, for example "<- [0]".
     */
    private String call(String line) throws Exception {
        out.reset();
        dart.call(API + line);
        return out.toString(StandardCharsets.UTF_8).trim();
    }

    /**
     * Most tests need push switched on: initialize is void and answers [null], and openPush
     * answers the status 0.
     */
    private void pushOn() throws Exception {
        assertEquals("<- [null]", call("initialize"));
        assertEquals("<- [0]", call("openPush"));
    }

    @Test
    public void openPushGivesARegIdThatStaysUntilDeleted() throws Exception {
        pushOn();
        String regId = call("getRegId");
        // The regId is 32 lowercase hex characters with no error code.
        assertTrue(regId, regId.matches("<- \\[TokenResp\\(token=[0-9a-f]{32}, errCode=null\\)\\]"));
        // The subscribe state follows the open/closed switch: 1 after openPush, 0 after closePush.
        assertEquals("<- [1]", call("querySubscribeState"));
        assertEquals("<- [0]", call("closePush"));
        assertEquals("<- [0]", call("querySubscribeState"));
        assertEquals("<- [0]", call("openPush"));
        // Closing and reopening push keeps the same regId; only deleteRegId drops it, after which
        // getRegId answers errCode 1 and no token.
        assertEquals(regId, call("getRegId"));
        assertEquals("<- [0]", call("deleteRegId"));
        assertEquals("<- [TokenResp(token=null, errCode=1)]", call("getRegId"));
    }

    @Test
    public void topicsAreKeptAndDeletedTopicByTopic() throws Exception {
        pushOn();
        assertEquals("<- [0]", call("setTopic [\"news\"]"));
        assertEquals("<- [0]", call("setTopic [\"exam\"]"));
        assertEquals("<- [0]", call("deleteTopic [\"news\"]"));
        assertEquals("<- [[\"exam\"]]", call("getTopics"));
        // The regId is left alone.
        assertTrue(call("getRegId").contains("errCode=null"));
        // Deleting a topic that is no longer set answers 3 instead of 0, and the kept topic "exam"
        // is unaffected.
        assertEquals("<- [3]", call("deleteTopic [\"news\"]"));
    }

    @Test
    public void profileIdsAreKeptQueriedAndDeleted() throws Exception {
        pushOn();
        assertEquals("<- [ResultResp(success=true, errCode=null)]", call("addProfileId [\"p1\"]"));
        assertEquals("<- [ResultResp(success=true, errCode=null)]", call("addProfileId [\"p2\"]"));
        assertEquals("<- [ResultResp(success=true, errCode=null)]", call("deleteProfileId [\"p1\"]"));
        assertEquals("<- [QueryProfileIdsResp(profileIds=[p2], errCode=null)]", call("queryProfileIds"));
        // Deleting a profile id that was already removed fails with errCode 3, the same code
        // deleteTopic gives for a missing topic.
        assertEquals("<- [ResultResp(success=false, errCode=3)]", call("deleteProfileId [\"p1\"]"));
        assertEquals("<- [ResultResp(success=true, errCode=null)]", call("deleteAllProfileId"));
        assertEquals("<- [QueryProfileIdsResp(profileIds=[], errCode=null)]", call("queryProfileIds"));
    }

    @Test
    public void profileCallsWithPushOffAnswerTheFailureCode() throws Exception {
        assertEquals("<- [null]", call("initialize"));
        // Without openPush, profile calls do not throw; they answer errCode 1, and the query gives
        // a null list rather than an empty one.
        assertEquals("<- [ResultResp(success=false, errCode=1)]", call("addProfileId [\"p1\"]"));
        assertEquals("<- [QueryProfileIdsResp(profileIds=null, errCode=1)]", call("queryProfileIds"));
    }

    @Test
    public void registerTokenGivesATokenUntilUnregistered() throws Exception {
        assertEquals("<- [null]", call("initialize"));
        String token = call("registerToken [\"appId\", \"appKey\", \"secret\"]");
        assertTrue(token, token.matches("<- \\[TokenResp\\(token=[0-9a-f]{32}, errCode=null\\)\\]"));
        assertEquals("<- [ResultResp(success=true, errCode=null)]", call("unregisterToken"));
        // A second unregister has no token left and answers errCode 3; an empty appId makes
        // registerToken answer errCode 2 with no token.
        assertEquals("<- [ResultResp(success=false, errCode=3)]", call("unregisterToken"));
        assertEquals("<- [TokenResp(token=null, errCode=2)]", call("registerToken [\"\", \"appKey\", \"secret\"]"));
    }

    @Test
    public void supportChecksAnswerFromThePushState() throws Exception {
        assertEquals("<- [null]", call("initialize"));
        // Both checks answer false before openPush; isSupportSyncProfileInfo turns true once push
        // is open.
        assertEquals("<- [false]", call("isSupport"));
        assertEquals("<- [false]", call("isSupportSyncProfileInfo"));
        assertEquals("<- [0]", call("openPush"));
        assertEquals("<- [true]", call("isSupportSyncProfileInfo"));
        // isPushSupport answers per argument: 1 gives true and 7 gives false.
        assertEquals("<- [true]", call("isPushSupport [1]"));
        assertEquals("<- [false]", call("isPushSupport [7]"));
    }

    @Test
    public void logLevelIsSetAndReadBack() throws Exception {
        // The log level is sent in the map form DartSide writes for a Pigeon enum; value 3 is read
        // back as WARN.
        assertEquals("<- [null]", call("setLogLevel [{\"$pigeon\": 129, \"value\": 3}]"));
        assertEquals("<- [WARN]", call("getLogLevel"));
    }

    @Test
    public void callsBeforeInitializeAnswerTheSdkError() throws Exception {
        // getRegId without initialize is not answered with a code; it comes back as an error list.
        String reply = call("getRegId");
        // The error list holds the exception class name, its toString with "context is null", and
        // details that begin with the cause and the stack trace.
        assertTrue(reply, reply.startsWith("<- [\"VivoPushException\", \"com.vivo.push.util.VivoPushException: context is null\", \"Cause: null, Stacktrace: "));
    }
}
