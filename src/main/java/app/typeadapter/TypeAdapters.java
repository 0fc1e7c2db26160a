/*
 * Holds ready-made Gson type adapters and factories taken from Gson's internal TypeAdapters, one
 * static field each. Some adapters are wrapped with nullSafe before they become factories, and the
 * rest are reused as they are. Fields are filled in textual order by their initializers and static
 * blocks. REFLECTIVE_ADAPTER and ADAPTED_OBJECT_ADAPTER are the exception: they are declared first
 * but assigned only in the last static block, so any code that ran earlier in class initialization
 * would read them as null.
 */
package app.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import static com.google.gson.internal.bind.TypeAdapters.ATOMIC_BOOLEAN;
import static com.google.gson.internal.bind.TypeAdapters.ATOMIC_INTEGER;
import static com.google.gson.internal.bind.TypeAdapters.ATOMIC_INTEGER_ARRAY;
import static com.google.gson.internal.bind.TypeAdapters.BIG_DECIMAL;
import static com.google.gson.internal.bind.TypeAdapters.BIG_INTEGER;
import static com.google.gson.internal.bind.TypeAdapters.BIT_SET;
import static com.google.gson.internal.bind.TypeAdapters.BOOLEAN;
import static com.google.gson.internal.bind.TypeAdapters.BOOLEAN_AS_STRING;
import static com.google.gson.internal.bind.TypeAdapters.BYTE;
import static com.google.gson.internal.bind.TypeAdapters.CALENDAR;
import static com.google.gson.internal.bind.TypeAdapters.CHARACTER;
import static com.google.gson.internal.bind.TypeAdapters.CLASS;
import static com.google.gson.internal.bind.TypeAdapters.CURRENCY;
import static com.google.gson.internal.bind.TypeAdapters.ENUM_FACTORY;
import static com.google.gson.internal.bind.TypeAdapters.INET_ADDRESS;
import static com.google.gson.internal.bind.TypeAdapters.INTEGER;
import static com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT;
import static com.google.gson.internal.bind.TypeAdapters.LAZILY_PARSED_NUMBER;
import static com.google.gson.internal.bind.TypeAdapters.LOCALE;
import static com.google.gson.internal.bind.TypeAdapters.SHORT;
import static com.google.gson.internal.bind.TypeAdapters.STRING;
import static com.google.gson.internal.bind.TypeAdapters.STRING_BUFFER;
import static com.google.gson.internal.bind.TypeAdapters.STRING_BUILDER;
import static com.google.gson.internal.bind.TypeAdapters.URI;
import static com.google.gson.internal.bind.TypeAdapters.URL;
import static com.google.gson.internal.bind.TypeAdapters.UUID;
import static com.google.gson.internal.bind.TypeAdapters.newFactory;
import static com.google.gson.internal.bind.TypeAdapters.newFactoryForMultipleTypes;
import static com.google.gson.internal.bind.TypeAdapters.newTypeHierarchyFactory;

/**
 * Abstract and made of static members only, so it serves as a holder and is never instantiated
 * itself.
 */
public abstract class TypeAdapters {
    public static final TypeAdapterFactory REFLECTIVE_ADAPTER;

    public static final TypeAdapterFactory ADAPTED_OBJECT_ADAPTER;

    public static final TypeAdapterFactory CLASS_ADAPTER;

    static {
        // nullSafe makes the factory write null as JSON null and return null on reading JSON null,
        // without reaching the wrapped adapter; BitSet, the atomic types and Currency use the same
        // wrapping.
        CLASS_ADAPTER = newFactory(Class.class, CLASS.nullSafe());
    }

    public static final TypeAdapterFactory BIT_SET_ADAPTER;

    static {
        BIT_SET_ADAPTER = newFactory(BitSet.class, BIT_SET.nullSafe());
    }

    /**
     * BOOLEAN_AS_STRING reads the JSON string "true" as true and writes booleans as strings rather
     * than JSON booleans.
     */
    public static final TypeAdapter ELEMENT_ADAPTER = BOOLEAN_AS_STRING;

    /**
     * Each primitive factory pairs the primitive class with its boxed class and one factory.
     */
    public static final TypeAdapterFactory PRIMITIVE_BOOLEAN_ADAPTER =
            newFactory(boolean.class, Boolean.class, BOOLEAN);

    public static final TypeAdapterFactory PRIMITIVE_BYTE_ADAPTER =
            newFactory(byte.class, Byte.class, BYTE);

    public static final TypeAdapterFactory PRIMITIVE_SHORT_ADAPTER =
            newFactory(short.class, Short.class, SHORT);

    public static final TypeAdapterFactory PRIMITIVE_INT_ADAPTER =
            newFactory(int.class, Integer.class, INTEGER);

    public static final TypeAdapterFactory ATOMIC_INTEGER_ADAPTER;

    static {
        ATOMIC_INTEGER_ADAPTER = newFactory(AtomicInteger.class, ATOMIC_INTEGER.nullSafe());
    }

    public static final TypeAdapterFactory ATOMIC_BOOLEAN_ADAPTER;

    static {
        ATOMIC_BOOLEAN_ADAPTER = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN.nullSafe());
    }

    public static final TypeAdapterFactory ATOMIC_INT_ARRAY_ADAPTER;

    static {
        ATOMIC_INT_ARRAY_ADAPTER = newFactory(AtomicIntegerArray.class,
                ATOMIC_INTEGER_ARRAY.nullSafe());
    }

    public static final TypeAdapter NUMBER_ADAPTER;

    static {
        // LAZILY_PARSED_NUMBER keeps a number's digit text until it is converted, so a value such
        // as 12345678901234567890 is not rounded on read.
        NUMBER_ADAPTER = LAZILY_PARSED_NUMBER;
    }

    public static final TypeAdapterFactory PRIMITIVE_CHAR_ADAPTER;

    static {
        // Covers both char and Character with one adapter, which reads a one-character string; a
        // string of any other length fails to read.
        PRIMITIVE_CHAR_ADAPTER = newFactory(char.class, Character.class, CHARACTER);
    }

    public static final TypeAdapterFactory STRING_ADAPTER;

    static {
        // STRING and the adapters below for StringBuilder, StringBuffer, URL, URI, UUID and Locale
        // are used without nullSafe.
        STRING_ADAPTER = newFactory(String.class, STRING);
    }

    /**
     * BIG_INTEGER_ADAPTER, BIG_DECIMAL_ADAPTER and CHARACTER_ADAPTER are bare adapters, not
     * factories, so they match no type until a caller pairs them with one.
     */
    public static final TypeAdapter BIG_INTEGER_ADAPTER;

    static {
        BIG_INTEGER_ADAPTER = BIG_INTEGER;
    }

    public static final TypeAdapter BIG_DECIMAL_ADAPTER;

    static {
        BIG_DECIMAL_ADAPTER = BIG_DECIMAL;
    }

    public static final TypeAdapter CHARACTER_ADAPTER;

    static {
        CHARACTER_ADAPTER = CHARACTER;
    }

    public static final TypeAdapterFactory STRING_BUILDER_ADAPTER;

    static {
        STRING_BUILDER_ADAPTER = newFactory(StringBuilder.class, STRING_BUILDER);
    }

    public static final TypeAdapterFactory STRING_BUFFER_ADAPTER;

    static {
        STRING_BUFFER_ADAPTER = newFactory(StringBuffer.class, STRING_BUFFER);
    }

    public static final TypeAdapterFactory URL_ADAPTER;

    static {
        URL_ADAPTER = newFactory(URL.class, URL);
    }

    public static final TypeAdapterFactory URI_ADAPTER;

    static {
        URI_ADAPTER = newFactory(URI.class, URI);
    }

    /**
     * Because it matches by hierarchy, subclasses such as Inet4Address and Inet6Address get the
     * same adapter.
     */
    public static final TypeAdapterFactory INET_ADDRESS_ADAPTER;

    static {
        // INET_ADDRESS_ADAPTER and ADAPTED_OBJECT_ADAPTER are the only type-hierarchy factories;
        // all others match their type exactly.
        INET_ADDRESS_ADAPTER = newTypeHierarchyFactory(InetAddress.class, INET_ADDRESS);
    }

    public static final TypeAdapterFactory UUID_ADAPTER;

    static {
        UUID_ADAPTER = newFactory(UUID.class, UUID);
    }

    public static final TypeAdapterFactory CURRENCY_ADAPTER;

    static {
        CURRENCY_ADAPTER = newFactory(Currency.class, CURRENCY.nullSafe());
    }

    public static final TypeAdapterFactory HIERARCHY_ADAPTER;

    static {
        // Matches exactly Calendar or GregorianCalendar with the one CALENDAR adapter; other
        // Calendar subclasses are not matched.
        HIERARCHY_ADAPTER = newFactoryForMultipleTypes(Calendar.class,
                GregorianCalendar.class, CALENDAR);
    }

    public static final TypeAdapterFactory LOCALE_ADAPTER;

    static {
        LOCALE_ADAPTER = newFactory(Locale.class, LOCALE);
    }

    static {
        // Any JsonElement subtype, such as JsonObject or JsonArray, is handled by the JSON_ELEMENT
        // adapter.
        ADAPTED_OBJECT_ADAPTER = newTypeHierarchyFactory(com.google.gson.JsonElement.class,
                JSON_ELEMENT);
        // REFLECTIVE_ADAPTER holds Gson's enum factory, which produces adapters for enum types.
        REFLECTIVE_ADAPTER = ENUM_FACTORY;
    }
}
