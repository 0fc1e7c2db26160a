package app.typeadapter;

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
    public static final ReflectiveAdapter REFLECTIVE_ADAPTER;

    /**
     * Like REFLECTIVE_ADAPTER, this is assigned only at the end of class initialization.
     */
    public static final TypedAdapter ADAPTED_OBJECT_ADAPTER;

    public static final TypedAdapter CLASS_ADAPTER;

    static {
        // No two IndexedFactory fields in this class share an index: 3, 4 and every value from 7
        // to 28 are each used once.
        CLASS_ADAPTER = new TypedAdapter(Class.class,
                new serialization.WrappedAdapter(new serialization.IndexedFactory(13), 2), 0);
    }

    public static final TypedAdapter BIT_SET_ADAPTER;

    static {
        BIT_SET_ADAPTER = new TypedAdapter(BitSet.class,
                new serialization.WrappedAdapter(new serialization.IndexedFactory(23), 2), 0);
    }

    public static final serialization.IndexedFactory ELEMENT_ADAPTER = new serialization.IndexedFactory(25);

    /**
     * Each PrimitiveAdapter pairs the primitive class with its boxed class and one factory.
     */
    public static final PrimitiveAdapter PRIMITIVE_BOOLEAN_ADAPTER = new PrimitiveAdapter(boolean.class, Boolean.class, new serialization.IndexedFactory(24));

    public static final PrimitiveAdapter PRIMITIVE_BYTE_ADAPTER = new PrimitiveAdapter(byte.class, Byte.class, new serialization.IndexedFactory(26));

    public static final PrimitiveAdapter PRIMITIVE_SHORT_ADAPTER = new PrimitiveAdapter(short.class, Short.class, new serialization.IndexedFactory(27));

    public static final PrimitiveAdapter PRIMITIVE_INT_ADAPTER = new PrimitiveAdapter(int.class, Integer.class, new serialization.IndexedFactory(28));

    public static final TypedAdapter ATOMIC_INTEGER_ADAPTER;

    static {
        // The atomic adapters use AtomicValueFactory instead of IndexedFactory. AtomicInteger
        // passes 1 and AtomicBoolean passes 0.
        ATOMIC_INTEGER_ADAPTER = new TypedAdapter(AtomicInteger.class,
                new serialization.WrappedAdapter(new AtomicValueFactory(1), 2), 0);
    }

    public static final TypedAdapter ATOMIC_BOOLEAN_ADAPTER;

    static {
        ATOMIC_BOOLEAN_ADAPTER = new TypedAdapter(AtomicBoolean.class,
                new serialization.WrappedAdapter(new AtomicValueFactory(0), 2), 0);
    }

    public static final TypedAdapter ATOMIC_INT_ARRAY_ADAPTER;

    static {
        ATOMIC_INT_ARRAY_ADAPTER = new TypedAdapter(AtomicIntegerArray.class,
                new serialization.WrappedAdapter(new serialization.IndexedFactory(3), 2), 0);
    }

    public static final serialization.IndexedFactory NUMBER_ADAPTER;

    static {
        NUMBER_ADAPTER = new serialization.IndexedFactory(4);
    }

    public static final PrimitiveAdapter PRIMITIVE_CHAR_ADAPTER;

    static {
        PRIMITIVE_CHAR_ADAPTER = new PrimitiveAdapter(char.class, Character.class,
                new serialization.IndexedFactory(7));
    }

    public static final TypedAdapter STRING_ADAPTER;

    static {
        STRING_ADAPTER = new TypedAdapter(String.class, new serialization.IndexedFactory(8), 0);
    }

    public static final serialization.IndexedFactory BIG_INTEGER_ADAPTER;

    static {
        BIG_INTEGER_ADAPTER = new serialization.IndexedFactory(9);
    }

    public static final serialization.IndexedFactory BIG_DECIMAL_ADAPTER;

    static {
        BIG_DECIMAL_ADAPTER = new serialization.IndexedFactory(10);
    }

    public static final serialization.IndexedFactory CHARACTER_ADAPTER;

    static {
        CHARACTER_ADAPTER = new serialization.IndexedFactory(11);
    }

    public static final TypedAdapter STRING_BUILDER_ADAPTER;

    static {
        STRING_BUILDER_ADAPTER = new TypedAdapter(StringBuilder.class,
                new serialization.IndexedFactory(12), 0);
    }

    public static final TypedAdapter STRING_BUFFER_ADAPTER;

    static {
        STRING_BUFFER_ADAPTER = new TypedAdapter(StringBuffer.class,
                new serialization.IndexedFactory(14), 0);
    }

    public static final TypedAdapter URL_ADAPTER;

    static {
        URL_ADAPTER = new TypedAdapter(URL.class, new serialization.IndexedFactory(15), 0);
    }

    public static final TypedAdapter URI_ADAPTER;

    static {
        URI_ADAPTER = new TypedAdapter(URI.class, new serialization.IndexedFactory(16), 0);
    }

    public static final TypedAdapter INET_ADDRESS_ADAPTER;

    static {
        // INET_ADDRESS_ADAPTER and ADAPTED_OBJECT_ADAPTER are the only TypedAdapters built with 1
        // as the last argument; all others pass 0.
        INET_ADDRESS_ADAPTER = new TypedAdapter(InetAddress.class,
                new serialization.IndexedFactory(17), 1);
    }

    public static final TypedAdapter UUID_ADAPTER;

    static {
        UUID_ADAPTER = new TypedAdapter(UUID.class, new serialization.IndexedFactory(18), 0);
    }

    public static final TypedAdapter CURRENCY_ADAPTER;

    static {
        CURRENCY_ADAPTER = new TypedAdapter(Currency.class,
                new serialization.WrappedAdapter(new serialization.IndexedFactory(19), 2), 0);
    }

    public static final HierarchyAdapter HIERARCHY_ADAPTER;

    static {
        HIERARCHY_ADAPTER = new HierarchyAdapter(2, new serialization.IndexedFactory(20));
    }

    public static final TypedAdapter LOCALE_ADAPTER;

    static {
        LOCALE_ADAPTER = new TypedAdapter(Locale.class, new serialization.IndexedFactory(21), 0);
    }

    static {
        // Runs last, after every other adapter constant in this class has been set.
        ADAPTED_OBJECT_ADAPTER = new TypedAdapter(com.google.gson.JsonElement.class,
                new serialization.IndexedFactory(22), 1);
        REFLECTIVE_ADAPTER = new ReflectiveAdapter(2);
    }
}
