package jobs;

/** Stand-in for the Flutter printing plugin: a type the merged dispatchers name; called members only. */
public class AsyncJob {
    public Object result;
}
