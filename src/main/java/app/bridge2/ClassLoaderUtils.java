package app.bridge2;

/** Loads a class by name through the given loader, or this class's loader when none is given. */
public final class ClassLoaderUtils {

    private ClassLoaderUtils() {
    }

    public static Class<?> loadClass(Object loader, String name) throws ClassNotFoundException {
        ClassLoader classLoader = loader instanceof ClassLoader ? (ClassLoader) loader : ClassLoaderUtils.class.getClassLoader();
        return Class.forName(name, true, classLoader);
    }
}
