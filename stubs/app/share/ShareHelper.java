package app.share;

import android.net.Uri;

/** Stand-in for a share/save plugin's helper: the saved file's URI and the reply for the album choice. */
public class ShareHelper {
    public static Uri contentUri;

    public Object getResult(boolean toAlbum) {
        return contentUri == null ? null : contentUri.toString();
    }
}
