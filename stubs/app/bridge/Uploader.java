package app.bridge;

/** Stand-in for datatransport's Uploader as the reset-metrics step reads it: its event store. */
public class Uploader {
    public final Object store;

    public Uploader(Object store) {
        this.store = store;
    }
}
