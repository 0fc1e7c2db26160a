package com.facebook.imagepipeline.producers;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the NetworkFetcher.Callback of Fresco's network fetch producer: onResponse gets the response body; fetchState is the fetch it serves. */
public abstract class NetworkFetchCallback {
    public final Object fetchState;

    public NetworkFetchCallback(FetchState fetchState) {
        this.fetchState = fetchState;
    }

    /**
     * Fresco's onResponse also takes the response length.
     */
    public abstract void onResponse(InputStream response) throws IOException;
}
