package pools;

/** Stand-in for androidx.core's Pools.Pool. */
public interface ObjectPool {

    Object acquire();

    boolean release(Object instance);
}
