package tasklog;

/**
 * Stand-in for OkHttp's internal task queue, as its logger reads it: the queue's label.
 */
public class LogFormatter {
    public String label;
}
