package app.scheduling;

import android.content.Context;

import app.bridge2.UploadScheduler;

/** Stand-in for datatransport's scheduler of one context's uploads. */
public final class ContextScheduler {
    public final Context context;
    public final UploadScheduler scheduler;

    public ContextScheduler(Context context, UploadScheduler scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }
}
