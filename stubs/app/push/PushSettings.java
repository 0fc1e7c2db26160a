// Stand-in for the Xiaomi push SDK's settings holder.
package app.push;

import android.content.Context;

import pushconfig.PushConfiguration;

public class PushSettings {
    private static PushSettings instance;

    public final Context context;
    public PushConfiguration configuration;

    private PushSettings(Context context) {
        this.context = context;
    }

    public static synchronized PushSettings getInstance(Context context) {
        if (instance == null || instance.context != context)
            instance = new PushSettings(context);
        return instance;
    }
}
