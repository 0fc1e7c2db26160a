package app.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Holds only shared adapter constants; the class is abstract and has no instance members, so it is
 * used through its static fields alone.
 */
public abstract class TypeAdapters {
    /**
     * Declared here but assigned in the last static block. Static initializers run in source
     * order, so an earlier initializer that read this field would see null.
     */
    public static final TypeAdapterFactory REFLECTIVE_ADAPTER;

    /**
     * Like REFLECTIVE_ADAPTER, this is assigned only at the end of class initialization.
     */
    public static final TypeAdapterFactory ADAPTED_OBJECT_ADAPTER;

    public static final TypeAdapterFactory CLASS_ADAPTER;

    static {
        CLASS_ADAPTER = com.google.gson.internal.bind.TypeAdapters.CLASS_FACTORY;
    }

    public static final TypeAdapterFactory BIT_SET_ADAPTER;

    static {
        BIT_SET_ADAPTER = com.google.gson.internal.bind.TypeAdapters.BIT_SET_FACTORY;
    }

    public static final TypeAdapter ELEMENT_ADAPTER = com.google.gson.internal.bind.TypeAdapters.BOOLEAN_AS_STRING;

    public static final TypeAdapterFactory PRIMITIVE_BOOLEAN_ADAPTER = com.google.gson.internal.bind.TypeAdapters.BOOLEAN_FACTORY;

    public static final TypeAdapterFactory PRIMITIVE_BYTE_ADAPTER = com.google.gson.internal.bind.TypeAdapters.BYTE_FACTORY;

    public static final TypeAdapterFactory PRIMITIVE_SHORT_ADAPTER = com.google.gson.internal.bind.TypeAdapters.SHORT_FACTORY;

    public static final TypeAdapterFactory PRIMITIVE_INT_ADAPTER = com.google.gson.internal.bind.TypeAdapters.INTEGER_FACTORY;

    public static final TypeAdapterFactory ATOMIC_INTEGER_ADAPTER;

    static {
        ATOMIC_INTEGER_ADAPTER = com.google.gson.internal.bind.TypeAdapters.ATOMIC_INTEGER_FACTORY;
    }

    public static final TypeAdapterFactory ATOMIC_BOOLEAN_ADAPTER;

    static {
        ATOMIC_BOOLEAN_ADAPTER = com.google.gson.internal.bind.TypeAdapters.ATOMIC_BOOLEAN_FACTORY;
    }

    public static final TypeAdapterFactory ATOMIC_INT_ARRAY_ADAPTER;

    static {
        ATOMIC_INT_ARRAY_ADAPTER = com.google.gson.internal.bind.TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY;
    }

    public static final TypeAdapter NUMBER_ADAPTER;

    static {
        NUMBER_ADAPTER = com.google.gson.internal.bind.TypeAdapters.LAZILY_PARSED_NUMBER;
    }

    public static final TypeAdapterFactory PRIMITIVE_CHAR_ADAPTER;

    static {
        PRIMITIVE_CHAR_ADAPTER = com.google.gson.internal.bind.TypeAdapters.CHARACTER_FACTORY;
    }

    public static final TypeAdapterFactory STRING_ADAPTER;

    static {
        STRING_ADAPTER = com.google.gson.internal.bind.TypeAdapters.STRING_FACTORY;
    }

    public static final TypeAdapter BIG_INTEGER_ADAPTER;

    static {
        BIG_INTEGER_ADAPTER = com.google.gson.internal.bind.TypeAdapters.BIG_INTEGER;
    }

    public static final TypeAdapter BIG_DECIMAL_ADAPTER;

    static {
        BIG_DECIMAL_ADAPTER = com.google.gson.internal.bind.TypeAdapters.BIG_DECIMAL;
    }

    public static final TypeAdapter CHARACTER_ADAPTER;

    static {
        CHARACTER_ADAPTER = com.google.gson.internal.bind.TypeAdapters.CHARACTER;
    }

    public static final TypeAdapterFactory STRING_BUILDER_ADAPTER;

    static {
        STRING_BUILDER_ADAPTER = com.google.gson.internal.bind.TypeAdapters.STRING_BUILDER_FACTORY;
    }

    public static final TypeAdapterFactory STRING_BUFFER_ADAPTER;

    static {
        STRING_BUFFER_ADAPTER = com.google.gson.internal.bind.TypeAdapters.STRING_BUFFER_FACTORY;
    }

    public static final TypeAdapterFactory URL_ADAPTER;

    static {
        URL_ADAPTER = com.google.gson.internal.bind.TypeAdapters.URL_FACTORY;
    }

    public static final TypeAdapterFactory URI_ADAPTER;

    static {
        URI_ADAPTER = com.google.gson.internal.bind.TypeAdapters.URI_FACTORY;
    }

    public static final TypeAdapterFactory INET_ADDRESS_ADAPTER;

    static {
        INET_ADDRESS_ADAPTER = com.google.gson.internal.bind.TypeAdapters.INET_ADDRESS_FACTORY;
    }

    public static final TypeAdapterFactory UUID_ADAPTER;

    static {
        UUID_ADAPTER = com.google.gson.internal.bind.TypeAdapters.UUID_FACTORY;
    }

    public static final TypeAdapterFactory CURRENCY_ADAPTER;

    static {
        CURRENCY_ADAPTER = com.google.gson.internal.bind.TypeAdapters.CURRENCY_FACTORY;
    }

    public static final TypeAdapterFactory HIERARCHY_ADAPTER;

    static {
        HIERARCHY_ADAPTER = com.google.gson.internal.bind.TypeAdapters.CALENDAR_FACTORY;
    }

    public static final TypeAdapterFactory LOCALE_ADAPTER;

    static {
        LOCALE_ADAPTER = com.google.gson.internal.bind.TypeAdapters.LOCALE_FACTORY;
    }

    static {
        // Runs last, after every other adapter constant in this class has been set.
        ADAPTED_OBJECT_ADAPTER = com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT_FACTORY;
        REFLECTIVE_ADAPTER = com.google.gson.internal.bind.TypeAdapters.ENUM_FACTORY;
    }
}
