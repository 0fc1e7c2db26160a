package components;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class LazyInitializer {
    public static void initialize(components.LazyInitializer a0) {}
}
