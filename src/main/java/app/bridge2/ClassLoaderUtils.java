/*
 * Resolves classes by name. All three entry points go through loadClass, which uses this class's
 * own loader whenever the loader it is given is not a ClassLoader.
 */
package app.bridge2;

/** Loads a class by name through the given loader, or this class's loader when none is given. */
public final class ClassLoaderUtils {

    private ClassLoaderUtils() {
    }

    public static Class<?> loadClass(Object loader, String name) throws ClassNotFoundException {
        // Any object that is not a ClassLoader selects the fallback, not just null.
        ClassLoader classLoader = loader instanceof ClassLoader ? (ClassLoader) loader : ClassLoaderUtils.class.getClassLoader();
        // Passing true runs the class's static initializers the first time it loads. A name that
        // cannot be found throws ClassNotFoundException.
        return Class.forName(name, true, classLoader);
    }

    public static Class<?> findClass(ClassLoader loader, String name) throws ClassNotFoundException {
        return loadClass(loader, name);
    }

    /** The context's class loader, or this class's when there is no context. */
    public static Class<?> forName(android.content.Context context, String name) throws ClassNotFoundException {
        return loadClass(context == null ? null : context.getClassLoader(), name);
    }
}
