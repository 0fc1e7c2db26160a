package app.network;

import java.util.ArrayList;

/**
 * Stand-in for the HMS HiAnalytics dispatchers of key, upload and retry tasks. No collector
 * exists here, so dispatched tasks wait in their dispatcher's list.
 */
public final class TaskDispatcher {
    public static final TaskDispatcher keyDispatcher = new TaskDispatcher();
    public static final TaskDispatcher uploadDispatcher = new TaskDispatcher();
    public static final TaskDispatcher retryDispatcher = new TaskDispatcher();
    public final ArrayList<Object> tasks = new ArrayList<>();

    public synchronized void dispatch(Object task) {
        tasks.add(task);
    }
}
