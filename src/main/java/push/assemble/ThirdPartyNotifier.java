/*
 * Each getInstance call builds a new notifier on the application context. newIntent limits an
 * intent to this app's own package, but send broadcasts any intent it is given, so callers should
 * start from newIntent.
 */
package push.assemble;

import android.content.Context;
import android.content.Intent;

/** Sends the push SDK's third-party push notices as broadcasts inside this app. */
public final class ThirdPartyNotifier {
    public final Context context;

    private ThirdPartyNotifier(Context context) {
        this.context = context;
    }

    public static ThirdPartyNotifier getInstance(Context context) {
        return new ThirdPartyNotifier(context.getApplicationContext());
    }

    public Intent newIntent() {
        return new Intent().setPackage(context.getPackageName());
    }

    public void send(Intent intent) {
        context.sendBroadcast(intent);
    }
}
