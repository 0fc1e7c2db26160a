package entries;

import android.net.Uri;

/** Stand-in for media3 downloads / HLS playlist tracker (nothing is downloaded here). */
public class DownloadEntry {
    public boolean loadPending;

    public void refresh(boolean force) {
    }

    public void load(Uri uri) {
        loadPending = false;
    }
}
