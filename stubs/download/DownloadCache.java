package download;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for media3 downloads / HLS playlist tracker (nothing is downloaded here). */
public class DownloadCache {
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public final Map entries = new HashMap();
    }
}
