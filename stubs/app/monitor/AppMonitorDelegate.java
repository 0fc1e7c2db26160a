package app.monitor;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class AppMonitorDelegate {
    public void onLoaded(push.assemble.EmojiRepo a0) {}
    public void onFailed(java.lang.Throwable a0) {}
}
