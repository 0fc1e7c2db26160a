package queue;

import app.bridge2.PluginBridge;

/** Stand-in for a carried library's task queue. */
public class TaskRequest {
    public Runnable onStart;
    public PluginBridge source;
    public Object key;

    public Object key() {
        return key;
    }
}
