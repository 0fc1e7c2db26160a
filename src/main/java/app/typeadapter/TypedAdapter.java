package app.typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.TypeAdapters;

/**
 * Gson's factory for one class: kind 0 for exactly that type, 1 for it and its subtypes.
 */
public final class TypedAdapter implements TypeAdapterFactory {
    private final TypeAdapterFactory factory;

    public TypedAdapter(Class type, TypeAdapter adapter, int kind) {
        factory = kind == 0 ? TypeAdapters.newFactory(type, adapter) : TypeAdapters.newTypeHierarchyFactory(type, adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return factory.create(gson, type);
    }
}
