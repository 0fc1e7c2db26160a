package components;

/** Stand-in for a carried library's lazy initializer. */
public class LazyInitializer {
    public boolean initialized;

    public static void initialize(LazyInitializer initializer) {
        initializer.initialized = true;
    }
}
