package serialization;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson's null-safe wrapper of an adapter (kind 2).
 */
public final class WrappedAdapter extends TypeAdapter<Object> {
    private final TypeAdapter adapter;

    public WrappedAdapter(TypeAdapter adapter, int kind) {
        this.adapter = adapter.nullSafe();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        adapter.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return adapter.read(in);
    }
}
