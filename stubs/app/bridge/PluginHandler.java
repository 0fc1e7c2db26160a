package app.bridge;

/** Stand-in for datatransport's Uploader as the reset-metrics step reads it: its event store. */
public class PluginHandler {
    public final Object store;

    public PluginHandler(Object store) {
        this.store = store;
    }
}
