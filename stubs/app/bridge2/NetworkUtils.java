// Stand-in for the Xiaomi push SDK's network state cache, updated by NetworkStatusReceiver.
package app.bridge2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private static volatile NetworkInfo networkInfo;

    public static void updateNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public static NetworkInfo getActiveNetwork() {
        return networkInfo;
    }
}
