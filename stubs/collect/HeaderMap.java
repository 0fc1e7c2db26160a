package collect;

import com.google.common.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.List;

/** Stand-in for Guava ImmutableListMultimap as the RTSP headers keep it. */
public class HeaderMap {
    public final LinkedHashMap<String, List<String>> map = new LinkedHashMap<>();

    public ImmutableList getAll(Object key) {
        List<String> values = map.get(key);
        return values == null ? ImmutableList.of() : ImmutableList.copyOf(values);
    }
}
