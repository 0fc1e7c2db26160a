package app.transport;

import app.json.JsonSettings;

/** Stand-in for Firebase datatransport (CctTransportBackend), not on Maven Central: the backend and its data encoder. */
public class BackendConfig {
    public int readTimeout = 40000;
    public Encoder handler = new Encoder();

    public static final class Encoder {
        public Object settings = new JsonSettings();
    }
}
