/*
 * Immutable pair of the app context, whose AssetManager serves asset calls, and an EventReporter
 * kept alongside it.
 */
package app.bridge3;

import android.content.Context;

import event.report.EventReporter;

/** The WebView plugin's asset manager API: the app's assets and the registrar whose codec it shares. */
public final class AssetHost {
    public final Context context;
    public final EventReporter reporter;

    public AssetHost(Context context, EventReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }
}
