/*
 * Calls DispatchHandler.handleMessage directly, without a looper running, to check both kinds.
 * Kind 1 passes a message's result to the callback paired with it; kind 0 runs a Task only for
 * what 1.
 */
package app.bridge2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {

    @Test
    public void resultsGoToTheirCallbackAndTasksRunOnWhatOne() {
        Object[] delivered = new Object[1];
        ResultCallback callback = result -> delivered[0] = result;
        Result result = new Result() { };
        DispatchHandler results = new DispatchHandler(Looper.getMainLooper(), 1);
        // Message.obtain(handler, what, obj) sets the target, what and obj; the pair carries the
        // callback first and the result second.
        results.handleMessage(Message.obtain(results, 1, new Pair<>(callback, result)));
        assertSame(result, delivered[0]);

        boolean[] ran = new boolean[1];
        Task task = new Task() {
            @Override
            public void run2() {
                ran[0] = true;
            }
        };
        DispatchHandler tasks = new DispatchHandler(Looper.getMainLooper(), 0);
        tasks.handleMessage(Message.obtain(tasks, 2, task));
        // what 2 leaves the task unrun, so kind 0 acts on what 1 alone.
        assertTrue(!ran[0]);
        tasks.handleMessage(Message.obtain(tasks, 1, task));
        assertTrue(ran[0]);
    }
}
