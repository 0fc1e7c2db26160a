package app.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson's adapter for AtomicInteger (kind 1) or AtomicBoolean (kind 0).
 */
public final class AtomicValueFactory extends TypeAdapter<Object> {
    private final TypeAdapter adapter;

    public AtomicValueFactory(int kind) {
        adapter = kind == 1 ? TypeAdapters.ATOMIC_INTEGER : TypeAdapters.ATOMIC_BOOLEAN;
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
