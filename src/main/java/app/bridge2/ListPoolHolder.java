/*
 * Builds one shared DispatchAdapter at class load, with arguments 0 and false and an empty
 * LinkedList.
 */
package app.bridge2;

import java.util.LinkedList;

public final class ListPoolHolder {
    public static final DispatchAdapter pool;

    public PoolSettings settings;

    static {
        DispatchAdapter adapter = new DispatchAdapter(0, false);
        adapter.items = new LinkedList<>();
        pool = adapter;
    }
}
