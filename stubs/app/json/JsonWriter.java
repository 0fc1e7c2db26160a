package app.json;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Stand-in for Firebase datatransport (CctTransportBackend), not on Maven Central: the JSON object encoder. */
public class JsonWriter {
    public final Writer writer;
    public final boolean ignoreNullValues;

    /**
     * The encoder maps and fallback are ignored, and Gson reflection encodes instead, unlike
     * firebase-encoders-json.
     */
    public JsonWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes the object as JSON, handed on to Gson. */
    public JsonWriter write(Object value) throws IOException {
        GsonBuilder builder = new GsonBuilder();
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        writer.write(builder.create().toJson(value));
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
