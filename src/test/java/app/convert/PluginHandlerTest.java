/*
 * Covers two PluginHandler roles. Kind 9 acts as a token callback that replies through
 * ResultCallback2, and the BinaryMessenger constructor leaves a handler that answers on the
 * flutter/keyboard channel.
 */
package app.convert;

import static org.junit.Assert.assertEquals;

import app.garvetro.TokenResponse;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResultCallback2;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {

    @Test
    public void honorTokenCallbackRepliesTheTokenOrTheSdkCode() {
        List<Object> replies = new ArrayList<>();
        PluginHandler callback = new PluginHandler(9, new ResultCallback2(replies::add, 9));
        callback.onSuccess("token-1");
        callback.onFailure(8001, "push client not initialized");
        assertEquals(Collections.singletonList(new TokenResponse("token-1", null, (String) null)), replies.get(0));
        // A failure replies with no token and the code widened to 8001L; the SDK message is not
        // carried, so the third field is null.
        assertEquals(Collections.singletonList(new TokenResponse(null, 8001L, (String) null)), replies.get(1));
    }

    @Test
    public void keyboardChannelAnswersTheEnginesStandardCodecStateQuery() {
        DartExecutor dart = new DartExecutor();
        new PluginHandler((BinaryMessenger) dart);
        Object[] state = new Object[1];
        // The call is encoded with the standard method codec, and the reply envelope is decoded
        // the same way; a null reply leaves null.
        dart.dispatchMessageFromDart("flutter/keyboard", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("getKeyboardState", null)),
                reply -> state[0] = reply == null ? null : StandardMethodCodec.INSTANCE.decodeEnvelope(reply));
        // An empty map is the expected keyboard state.
        assertEquals(new HashMap(), state[0]);
    }
}
