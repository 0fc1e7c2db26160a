package app.bridge3;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class WeakReferenceQueue {
    public Object closed;
    public Object queue;
    public Object references;
    public Object instancesById;
    public Object idsByIdentity;
    public Object api;
    public Object removeRunnable;
    public Object delay;
    public Object handler;
}
