package com.huawei.hms.common.internal;

import android.content.Context;

/**
 * Stand-in for the HMS client base of the kit clients (push, ...).
 */
public abstract class HmsClient extends BaseHmsClient {
    public HmsClient(Context context, ClientSettings clientSettings, OnConnectionFailedListener onConnectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        super(context, clientSettings, onConnectionFailedListener, connectionCallbacks);
    }
}
