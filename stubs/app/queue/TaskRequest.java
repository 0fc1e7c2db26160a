package app.queue;

/** Stand-in for a plugin's queued request. */
public class TaskRequest {
}
