package app.typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.TypeAdapters;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Gson's factory for Calendar and GregorianCalendar (kind 2).
 */
public final class HierarchyAdapter implements TypeAdapterFactory {
    private final TypeAdapterFactory factory;

    public HierarchyAdapter(int kind, TypeAdapter adapter) {
        factory = TypeAdapters.newFactoryForMultipleTypes(Calendar.class, GregorianCalendar.class, adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return factory.create(gson, type);
    }
}
