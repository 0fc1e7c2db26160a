package app.storage;

import android.content.Context;

/** Stand-in for a library's access to the app's storage. */
public final class StorageAccess {
    public final Context context;

    private StorageAccess(Context context) {
        this.context = context;
    }

    public static StorageAccess from(Context context) {
        return new StorageAccess(context.getApplicationContext());
    }
}
