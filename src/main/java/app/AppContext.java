package app;

import android.content.Context;

import auth.AppKeyProvider;

/**
 * The application context of the UT/AppMonitor libraries, set once by their init.
 */
public final class AppContext {
    public static Context context;
    public static AppKeyProvider appInfo;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
