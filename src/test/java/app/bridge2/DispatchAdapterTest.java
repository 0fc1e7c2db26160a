/*
 * Feeds DispatchAdapter kind 10 one success and one failure, then checks the two replies that
 * ResultCallback2 collects.
 */
package app.bridge2;

import static org.junit.Assert.assertEquals;

import app.garvetro.ResultResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import unnamed.ResultCallback2;

public class DispatchAdapterTest {

    @Test
    public void honorCallbacksReplySuccessOrTheSdkError() {
        List<Object> replies = new ArrayList<>();
        DispatchAdapter callback = new DispatchAdapter(10, new ResultCallback2(replies::add, 10));
        callback.onSuccess(null);
        callback.onFailure(8001, "push client not initialized");
        // Each reply is a one-element list, the success form that ResultCallback2 builds.
        assertEquals(Collections.singletonList(new ResultResponse(true, null, null)), replies.get(0));
        // The int code 8001 must come back as the Long 8001L inside the ResultResponse.
        assertEquals(Collections.singletonList(new ResultResponse(false, 8001L, "push client not initialized")), replies.get(1));
    }
}
