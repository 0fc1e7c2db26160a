package tasklog;

/**
 * Stand-in for OkHttp's internal task, as its logger reads it: the task's name.
 */
public class LogRecord {
    public String name;
}
