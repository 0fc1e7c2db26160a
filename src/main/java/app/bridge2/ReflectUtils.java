/*
 * Reads a named field from a class or its superclasses, caching each found Field under a
 * class-name#field-name key so repeat reads skip the search.
 */
package app.bridge2;

import java.lang.reflect.Field;
import java.util.HashMap;

/** Reads fields by name through reflection, keeping each looked-up field. */
public final class ReflectUtils {
    public static final HashMap<String, Field> cache = new HashMap<>();

    private ReflectUtils() {
    }

    /** The named field of clazz (static when target is null), found in clazz or a superclass. */
    public static Object getStaticField(Class<?> clazz, Object target, String name) throws Exception {
        String key = clazz.getName() + "#" + name;
        Field field;
        synchronized (cache) {
            field = cache.get(key);
        }
        if (field == null) {
            // Stops at the first declaring class going upward, so a subclass field hides a
            // same-named superclass field.
            for (Class<?> c = clazz; c != null && field == null; c = c.getSuperclass()) {
                try {
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                }
            }
            if (field == null) {
                throw new NoSuchFieldException(name);
            }
            field.setAccessible(true);
            synchronized (cache) {
                cache.put(key, field);
            }
        }
        // A null target only suits a static field; an instance field read with null throws
        // NullPointerException.
        return field.get(target);
    }
}
