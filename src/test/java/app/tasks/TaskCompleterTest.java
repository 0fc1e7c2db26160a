/*
 * Checks that a TaskCompleter's task delivers its outcome to listeners only when the main looper
 * runs. It also checks that the first of setResult or setException wins and the later one is
 * dropped. Listeners added after completion are still called.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import taskimpl.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class TaskCompleterTest {

    private static List<Object> listen(TaskImpl task) {
        List<Object> calls = new ArrayList<>();
        // Each listener appends to the list: the task itself, "result " plus the value, or the
        // exception. This shows both which listeners ran and in what order.
        task.addOnCompleteListener(t -> calls.add(t))
                .addOnResultListener(result -> calls.add("result " + result))
                .addOnFailureListener(e -> calls.add(e));
        return calls;
    }

    @Test
    public void completionReachesTheListenersOnTheCallbackExecutor() {
        TaskCompleter ok = new TaskCompleter();
        List<Object> okCalls = listen(ok.source);
        ok.setResult("token");
        ok.setException(new IllegalStateException("late"));
        // Nothing is delivered synchronously; listeners run only when the main looper is idled.
        assertEquals(0, okCalls.size());
        shadowOf(Looper.getMainLooper()).idle();
        // The complete listener runs before the result listener, the failure listener is not
        // called, and the late exception left no trace.
        assertEquals(List.of(ok.source, "result token"), okCalls);

        TaskCompleter failed = new TaskCompleter();
        Exception cause = new IllegalStateException("no network");
        failed.setException(cause);
        failed.setResult("late");
        // These listeners are added after the task has failed, yet they are still called once the
        // looper runs.
        List<Object> failedCalls = listen(failed.source);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(failed.source, cause), failedCalls);
        assertSame(cause, failed.source.getException());
        // After a failure, getResult is null even though setResult("late") was called afterwards.
        assertNull(failed.source.getResult());
    }
}
