/*
 * Only from can build an instance, and it stores the application context of its argument, so
 * holding one does not keep an Activity alive.
 */
package app.store;

import android.content.Context;

/**
 * Holds the application context that a component built from a context keeps.
 */
public final class ContextStore {
    public final Context context;

    private ContextStore(Context context) {
        this.context = context;
    }

    public static ContextStore from(Context context) {
        return new ContextStore(context.getApplicationContext());
    }
}
