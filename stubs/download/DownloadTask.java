package download;

import android.net.Uri;

/** Stand-in for media3 downloads / HLS playlist tracker (nothing is downloaded here). */
public class DownloadTask {
    public Uri uri;
}
