package tasklog;

import java.util.logging.Logger;

/**
 * Stand-in for OkHttp's task runner, as its logger reads it: the java.util.logging logger.
 */
public final class SimpleLogger {
    public static final Logger logger = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner");
}
