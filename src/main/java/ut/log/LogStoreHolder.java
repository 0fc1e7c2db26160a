/*
 * Holds static state: a shared instance slot, a scheduled executor slot and an atomic counter.
 */
package ut.log;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogStoreHolder {
	public static LogStoreHolder instance = null;
	public static ScheduledExecutorService executor = null;
	public static final AtomicInteger counter = new AtomicInteger();
}
