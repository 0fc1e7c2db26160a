package registry;

/**
 * Stand-in for the Alibaba AppMonitor object pool. Nothing is handed back to it here, so find
 * gives a fresh object of the class, or null for a class that cannot be made (abstract types).
 */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public Object find(Class<?> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The pooled object of a class for one event id, module and monitor point; pooled like find. */
    public Object findRegistered(Class<?> cls, Integer eventId, String module, String monitorPoint) {
        return find(cls);
    }
}
