package com.huawei.hms.common.internal;

import android.content.Context;

/**
 * Stand-in for the HMS client that binds to HMS Core. No HMS Core runs here, so it only keeps
 * what it is built with and never connects.
 */
public abstract class BaseHmsClient implements AnyClient {
    public interface OnConnectionFailedListener {
    }

    public interface ConnectionCallbacks {
    }

    public final Context context;
    public final ClientSettings clientSettings;
    public final OnConnectionFailedListener onConnectionFailedListener;
    public final ConnectionCallbacks connectionCallbacks;

    public BaseHmsClient(Context context, ClientSettings clientSettings, OnConnectionFailedListener onConnectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        this.context = context;
        this.clientSettings = clientSettings;
        this.onConnectionFailedListener = onConnectionFailedListener;
        this.connectionCallbacks = connectionCallbacks;
    }
}
