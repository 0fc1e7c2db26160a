package app.bridge2;

import android.content.Context;

/** Stand-in for the Alipay SDK's global context holder. */
public final class AppContext {
    private static final AppContext instance = new AppContext();

    public Context context;

    public static AppContext getInstance() {
        return instance;
    }
}
