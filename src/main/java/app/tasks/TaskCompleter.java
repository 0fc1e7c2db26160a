package app.tasks;

import taskimpl.TaskImpl;

public final class TaskCompleter
{
    public final TaskImpl source;

    /**
     * Creates an instance of the TaskCompleter
     */
    public TaskCompleter()
    {
        this.source = new TaskImpl();
    }

    /**
     * Sets an error to this Task.
     * If the Task has already been completed, then no change will occur.
     */
    public final void setException(Exception exception)
    {
        TaskImpl task = this.source;
        // Checking done under task.lock makes the first completion win. Later setResult or
        // setException calls change nothing.
        synchronized (task.lock) {
            if (!task.done) {
                task.done = true;
                task.exception = exception;
                // Waiters are woken first, then listeners run while task.lock is still held.
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

    /**
     * Sets the result of this Task.
     * If the Task has already been completed, then no change will occur.
     */
    public final void setResult(Object result)
    {
        TaskImpl task = this.source;
        synchronized (task.lock) {
            if (!task.done) {
                task.done = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
}
