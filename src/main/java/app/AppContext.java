/*
 * Static state shared across the libraries; init keeps the application context of whatever Context
 * it is given, so an activity passed in is not the one retained.
 */
package app;

import android.content.Context;

import auth.AppKeyProvider;

/**
 * The application context of the UT/AppMonitor libraries, set once by their init.
 */
public final class AppContext {
    public static Context context;
    /** Whether UT sends to the new log store (the server's UTDC switch). */
    public static boolean sendToNewLogStore;
    public static AppKeyProvider appInfo;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
