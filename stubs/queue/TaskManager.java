package queue;

import java.util.HashMap;
import java.util.HashSet;

/** Stand-in for a carried library's task queue. */
public class TaskManager {
    public final HashSet running = new HashSet();
    public final HashSet pending = new HashSet();
    public final HashMap requestsByKey = new HashMap();

    public void dispatch(TaskNode node) {
    }
}
