/*
 * Supplies the HMS client for a connection: buildClient puts the HuaweiPush.API and Core.API names
 * on the settings, then passes the context, settings and both listeners to a new HmsClientImpl.
 */
package app.hms.client;

import android.content.Context;

import com.huawei.hms.common.internal.AbstractClientBuilder;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ClientSettings;

import java.util.Arrays;

public final class HmsClientBuilder extends AbstractClientBuilder {

    @Override
    public final AnyClient buildClient(
            Context context, ClientSettings clientSettings,
            BaseHmsClient.OnConnectionFailedListener onConnectionFailedListener,
            BaseHmsClient.ConnectionCallbacks connectionCallbacks) {
        // The names go on the same settings object that the client is built with just below.
        clientSettings.setApiName(Arrays.asList("HuaweiPush.API", "Core.API"));
        return new HmsClientImpl(context, clientSettings, onConnectionFailedListener, connectionCallbacks);
    }
}
