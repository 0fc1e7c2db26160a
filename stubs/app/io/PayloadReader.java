package app.io;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;

/** Stand-in for Firebase datatransport (CctTransportBackend), not on Maven Central: the upload response reader. */
public class PayloadReader {
    public final long nextRequestMillis;

    private PayloadReader(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    /** The response body {"nextRequestWaitMillis": n}. */
    public static PayloadReader read(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024];
        for (int n; (n = reader.read(buf)) != -1; ) {
            sb.append(buf, 0, n);
        }
        try {
            return new PayloadReader(new JSONObject(sb.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
