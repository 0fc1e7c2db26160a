package app.convert;

import static org.junit.Assert.assertEquals;

import app.garvetro.TokenResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import unnamed.ResultCallback2;

public class PluginHandlerTest {

    @Test
    public void honorTokenCallbackRepliesTheTokenOrTheSdkCode() {
        List<Object> replies = new ArrayList<>();
        PluginHandler callback = new PluginHandler(9, new ResultCallback2(replies::add, 9));
        callback.onSuccess("token-1");
        callback.onFailure(8001, "push client not initialized");
        assertEquals(Collections.singletonList(new TokenResponse("token-1", null, (String) null)), replies.get(0));
        assertEquals(Collections.singletonList(new TokenResponse(null, 8001L, (String) null)), replies.get(1));
    }
}
