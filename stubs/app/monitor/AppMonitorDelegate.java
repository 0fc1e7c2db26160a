// Stand-in for the emoji library's metadata loader callback.
package app.monitor;

public abstract class AppMonitorDelegate {
    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
