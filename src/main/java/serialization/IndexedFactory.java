package serialization;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One of Gson's built-in type adapters, picked by index, handed on to Gson's own.
 */
public final class IndexedFactory extends TypeAdapter<Object> {
    private final TypeAdapter adapter;

    public IndexedFactory(int index) {
        adapter = pick(index);
    }

    private static TypeAdapter pick(int index) {
        switch (index) {
            case 3: return TypeAdapters.ATOMIC_INTEGER_ARRAY;
            case 4: return TypeAdapters.LAZILY_PARSED_NUMBER;
            case 7:
            case 11: return TypeAdapters.CHARACTER;
            case 8: return TypeAdapters.STRING;
            case 9: return TypeAdapters.BIG_INTEGER;
            case 10: return TypeAdapters.BIG_DECIMAL;
            case 12: return TypeAdapters.STRING_BUILDER;
            case 13: return TypeAdapters.CLASS;
            case 14: return TypeAdapters.STRING_BUFFER;
            case 15: return TypeAdapters.URL;
            case 16: return TypeAdapters.URI;
            case 17: return TypeAdapters.INET_ADDRESS;
            case 18: return TypeAdapters.UUID;
            case 19: return TypeAdapters.CURRENCY;
            case 20: return TypeAdapters.CALENDAR;
            case 21: return TypeAdapters.LOCALE;
            case 22: return TypeAdapters.JSON_ELEMENT;
            case 23: return TypeAdapters.BIT_SET;
            case 24: return TypeAdapters.BOOLEAN;
            case 25: return TypeAdapters.BOOLEAN_AS_STRING;
            case 26: return TypeAdapters.BYTE;
            case 27: return TypeAdapters.SHORT;
            default: return TypeAdapters.INTEGER;
        }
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
