package app.json;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase datatransport (CctTransportBackend), not on Maven Central: the JSON encoder config. */
public class JsonSettings {
    public Map objectEncoders = new HashMap();
    public Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
