package com.huawei.hms.common.internal;

import android.content.Context;

/**
 * Stand-in for the HMS factory an API uses to build its client.
 */
public abstract class AbstractClientBuilder {
    public abstract AnyClient buildClient(Context context, ClientSettings clientSettings,
            BaseHmsClient.OnConnectionFailedListener onConnectionFailedListener,
            BaseHmsClient.ConnectionCallbacks connectionCallbacks);
}
