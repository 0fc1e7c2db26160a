package queues;

import java.util.ArrayList;

/** Stand-in for a carried library's pending-task queue. */
public class TaskRequest {
    public final ArrayList queue = new ArrayList();
    public Throwable failure;
}
