/*
 * Shared static cache and lock object for concurrent registry access.
 */
package app.push;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Registry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap(16);
    public static final Object lock = new Object();
}
