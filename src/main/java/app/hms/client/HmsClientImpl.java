/*
 * Concrete HmsClient that adds no behavior of its own; its constructor passes the context,
 * settings and both connection listeners straight to HmsClient.
 */
package app.hms.client;

import android.content.Context;

import com.huawei.hms.common.internal.ClientSettings;
import com.huawei.hms.common.internal.HmsClient;

public final class HmsClientImpl extends HmsClient {
    public HmsClientImpl(
            Context context, ClientSettings clientSettings,
            OnConnectionFailedListener onConnectionFailedListener,
            ConnectionCallbacks connectionCallbacks) {
        super(context, clientSettings, onConnectionFailedListener, connectionCallbacks);
    }
}
