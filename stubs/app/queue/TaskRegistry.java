package app.queue;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a plugin's registry of queued requests. */
public class TaskRegistry {
    public static final Object lock = new Object();

    public final List<TaskRequest> tasks = new ArrayList<>();

    public static void addTask(TaskRegistry registry, TaskRequest request) {
        registry.tasks.add(request);
    }
}
