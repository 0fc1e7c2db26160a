/*
 * Holds one outcome and the listeners waiting for it. Each add method wraps its listener in a
 * Runnable that checks the outcome when it runs. listen either queues that Runnable while done is
 * false or passes it at once to the shared callback executor, and notifyListeners later flushes
 * the queue. done, result and exception must be set under lock before notifyListeners is called.
 */
package taskimpl;

import app.tasks.CompleteListener;
import app.tasks.FailureListener;
import app.tasks.ResultListener;
import app.tasks.Task;
import app.tasks.TaskExecutor;

import java.util.ArrayList;

/**
 * The task that TaskCompleter completes. Listeners added before completion wait in a list;
 * afterwards each one is handed straight to the callback executor.
 */
public final class TaskImpl extends Task
{
    public final Object lock = new Object();
    public boolean done;
    public Object result;
    public Exception exception;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    @Override
    public TaskImpl addOnCompleteListener(CompleteListener listener)
    {
        return listen(() -> listener.onComplete(this));
    }

    @Override
    public TaskImpl addOnResultListener(ResultListener listener)
    {
        return listen(() -> {
            // The check runs on the callback thread when the Runnable executes, not when the
            // listener is added.
            if (isSuccessful())
                listener.onSuccess(result);
        });
    }

    @Override
    public TaskImpl addOnFailureListener(FailureListener listener)
    {
        return listen(() -> {
            if (exception != null)
                listener.onFailure(exception);
        });
    }

    private TaskImpl listen(Runnable listener)
    {
        // done is checked and the listener queued under the same lock notifyListeners takes, so a
        // listener is either queued before the flush or sees done and runs directly; it is never
        // lost.
        synchronized (lock) {
            if (!done) {
                listeners.add(listener);
                return this;
            }
        }
        TaskExecutor.instance.callbackExecutor.execute(listener);
        return this;
    }

    /**
     * Called by TaskCompleter under lock once the outcome is set.
     */
    public void notifyListeners()
    {
        synchronized (lock) {
            for (Runnable listener : listeners)
                TaskExecutor.instance.callbackExecutor.execute(listener);
            listeners.clear();
        }
    }

    @Override
    public Object getResult()
    {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public boolean isSuccessful()
    {
        synchronized (lock) {
            return done && exception == null;
        }
    }

    @Override
    public Exception getException()
    {
        synchronized (lock) {
            return exception;
        }
    }
}
