/*
 * A single-method callback; the listener gets the finished TaskImpl and must query it for what it
 * needs.
 */
package app.tasks;

import taskimpl.TaskImpl;

/**
 * Callback that receives the TaskImpl itself, not its result.
 */
public interface CompleteListener {
    void onComplete(TaskImpl task);
}
