package rtsp;

import collect.HeaderMap;

import com.google.common.collect.ImmutableList;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class RtspHeaders {
    public final HeaderMap map = new HeaderMap();

    public RtspHeaders(Object builder) {
    }

    public String get(String name) {
        ImmutableList values = map.getAll(normalizeKey(name));
        return values.isEmpty() ? null : (String) values.get(values.size() - 1);
    }

    public static String normalizeKey(String name) {
        // Unchanged here; media3 maps header names case-insensitively to a canonical form.
        return name;
    }
}
