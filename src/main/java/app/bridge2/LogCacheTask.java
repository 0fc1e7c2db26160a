/*
 * Builds a log cache directory in one step and hands it to the owner's queue in the next. execute
 * creates filesDir/.logcache, runs LogCacheBuilder over the start and end times and keeps the
 * built directory in cacheDir. finish then wraps that directory with appId, label and the upload
 * flag in a LogCacheEntry, adds it to owner.state and asks the owner to resume. finish depends on
 * execute having run first, since cacheDir is only set there.
 */
package app.bridge2;

import android.content.Context;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class LogCacheTask extends QueuedTask {
    public final int cacheLevel;
    public final Date startTime;
    public final Date endTime;
    public final String appId;
    public final String label;
    public final boolean uploadEnabled;

    public File cacheDir;

    public final EditorInputHelper owner;

    public LogCacheTask(EditorInputHelper owner, int cacheLevel, Date startTime, Date endTime, String appId, String label, boolean uploadEnabled) {
        this.owner = owner;
        this.cacheLevel = cacheLevel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.appId = appId;
        this.label = label;
        this.uploadEnabled = uploadEnabled;
    }

    @Override
    public void execute() {
        // A NullPointerException anywhere in this block, such as a null owner context, is
        // swallowed and leaves cacheDir null.
        try {
            File cacheRoot = new File(((Context) owner.context).getFilesDir() + "/.logcache");
            if (FileUtils.isUsable(cacheRoot)) {
                cacheRoot.mkdirs();
                if (!cacheRoot.isDirectory()) {
                    return;
                }

                LogCacheBuilder builder = new LogCacheBuilder();
                // A level of 0 keeps the builder's own default level.
                if (cacheLevel != 0) {
                    builder.cacheLevel = cacheLevel;
                }

                cacheDir = builder.build((Context) owner.context, startTime, endTime, cacheRoot);
            }
        } catch (NullPointerException ignore) {
        }

    }

    @Override
    public void finish() {
        // cacheDir stays null when execute returned early, so nothing is queued. resumeIfReady still
        // runs so the queue keeps moving.
        if (cacheDir != null && cacheDir.exists()) {
            ((ConcurrentLinkedQueue) owner.state).add(new LogCacheEntry(owner, appId, label, cacheDir, uploadEnabled));
        }

        owner.resumeIfReady(0L);
    }
}
