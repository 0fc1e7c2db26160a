/*
 * A QueuedTask that holds the upload's parameters. execute does nothing, and finish hands control
 * back through resumeIfReady(0L), the same way InitialTask does, so the file stays where it is.
 */
package app.bridge2;

import java.io.File;

/**
 * A packed log file waiting to be uploaded for appId. No log server exists here, so the entry
 * keeps its file and lets the queue move on.
 */
public final class LogCacheEntry extends QueuedTask {
    public final EditorInputHelper owner;
    public final String appId;
    public final String label;
    public final File file;
    public final boolean uploadEnabled;

    public LogCacheEntry(EditorInputHelper owner, String appId, String label, File file, boolean uploadEnabled) {
        this.owner = owner;
        this.appId = appId;
        this.label = label;
        this.file = file;
        this.uploadEnabled = uploadEnabled;
    }

    @Override
    public void execute() {
    }

    @Override
    public void finish() {
        owner.resumeIfReady(0L);
    }
}
