// Stand-in for the Xiaomi push SDK's holder of the application context.
package app.bridge2;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;
}
