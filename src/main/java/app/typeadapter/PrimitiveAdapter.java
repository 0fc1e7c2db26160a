package app.typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.TypeAdapters;

/**
 * Gson's factory for a primitive type and its boxed class.
 */
public final class PrimitiveAdapter implements TypeAdapterFactory {
    private final TypeAdapterFactory factory;

    public PrimitiveAdapter(Class unboxed, Class boxed, TypeAdapter adapter) {
        factory = TypeAdapters.newFactory(unboxed, boxed, adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return factory.create(gson, type);
    }
}
