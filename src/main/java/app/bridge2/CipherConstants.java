package app.bridge2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The client report's upload list. No report server exists here, so saved entries wait in
 * pending for an uploader.
 */
public final class CipherConstants {
    public static final List<Object> pending = new ArrayList<>();

    private CipherConstants() {
    }

    public static void saveList(Context context, List<?> entries) {
        synchronized (pending) {
            pending.addAll(entries);
        }
    }
}
