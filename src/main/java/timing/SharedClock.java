/*
 * All fields are static, and none enforces the lock, so every access must hold lock itself.
 */
package timing;

/**
 * The clock that DispatchAdapter.syncTimestamp reads; enabled and timeUs are read and written
 * under lock.
 */
public final class SharedClock {
  public static final Object lock = new Object();
  public static boolean enabled;
  public static long timeUs;
}
