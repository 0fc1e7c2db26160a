package entries;

/** Stand-in for media3 downloads: a type the merged dispatchers name; called members only. */
public class DownloadEntry {
    public static Object refresh(boolean a0) { return null; }
    public Object loadPending;
    public void load(android.net.Uri a0) {}
}
