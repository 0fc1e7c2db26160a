package download;

import callbacks.DeleteAllCallback;

/** Stand-in for media3 downloads / HLS playlist tracker (nothing is downloaded here). */
public class DownloadController {
    public DeleteAllCallback callback;
}
