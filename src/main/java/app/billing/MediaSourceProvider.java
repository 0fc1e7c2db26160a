/*
 * Plays two separate roles that share fields. In the first, it caches media source factory
 * suppliers per content type, with factoryCache as a HashMap and client as a v0_2. In the second,
 * it handles sign-in failures for an API connection through manager, an ApiManager, with
 * factoryCache as the ApiKey. Only the fields of the role in use need to be set.
 */
package app.billing;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import api.ApiKey;
import api.ApiManager;
import api.ClientConnection;

import apiclient.ApiClient;

import app.bridge2.DeliveryRunnable;

import com.xiaomi.push.service.v0_2;

import common.FactorySupplier;

import connection.ConnectionStatus;

import loader.ReflectiveSupplier;

import preconditions.Checks;

import source.LazyFactorySupplier;
import source.MediaSourceFactory;

import text.Strings;

import java.util.HashMap;

public final class MediaSourceProvider {
    public Object sessionState;
    public boolean enabled;
    public Object manager;
    // Holds the supplier cache for media sources and the API key for sign-in callbacks.
    public Object factoryCache;
    public Object listener;
    public Object client;

    /**
     * Maps 0 to DASH, 1 to SmoothStreaming, 2 to HLS, 3 to RTSP through a ReflectiveSupplier, and
     * 4 to a supplier built around this provider. Any other value throws IllegalArgumentException.
     * The first call for a type creates and caches its supplier, and later calls return that same
     * instance. A throw happens before the put, so nothing is cached for a bad type.
     */
    public FactorySupplier getMediaSourceFactory(int contentType) {
        HashMap hashMap = (HashMap) this.factoryCache;
        FactorySupplier cached = (FactorySupplier) hashMap.get(Integer.valueOf(contentType));
        if (cached != null) {
            return cached;
        }
        v0_2 client = (v0_2) this.client;
        // Throws NullPointerException if client is unset, before any supplier is built.
        client.getClass();
        FactorySupplier supplier;
        if (contentType != 0) {
            if (contentType != 1) {
                if (contentType == 2) {
                    LazyFactorySupplier hlsSupplier = new LazyFactorySupplier(HlsMediaSource.Factory.class.asSubclass(MediaSourceFactory.class), client, 2);
                    supplier = hlsSupplier;
                } else if (contentType == 3) {
                    supplier = new ReflectiveSupplier(2, (Class) RtspMediaSource.Factory.class.asSubclass(MediaSourceFactory.class));
                } else if (contentType != 4) {
                    throw new IllegalArgumentException(Strings.concat(contentType, "Unrecognized contentType: "));
                } else {
                    LazyFactorySupplier defaultSupplier = new LazyFactorySupplier(this, client, 3);
                    supplier = defaultSupplier;
                }
            } else {
                LazyFactorySupplier ssSupplier = new LazyFactorySupplier(SsMediaSource.Factory.class.asSubclass(MediaSourceFactory.class), client, 1);
                supplier = ssSupplier;
            }
        } else {
            LazyFactorySupplier dashSupplier = new LazyFactorySupplier(DashMediaSource.Factory.class.asSubclass(MediaSourceFactory.class), client, 0);
            supplier = dashSupplier;
        }
        hashMap.put(Integer.valueOf(contentType), supplier);
        return supplier;
    }

    public void postOnHandler(ConnectionStatus status) {
        ApiManager apiManager = (ApiManager) this.manager;
        // Defers the work to the manager's handler. onSignInFailed checks against that same
        // handler, so it is meant to run on its thread.
        apiManager.handler.post(new DeliveryRunnable(26, this, status));
    }

    public void onSignInFailed(ConnectionStatus status) {
        // Finds the connection by the ApiKey held in factoryCache. If there is no connection,
        // nothing happens.
        ClientConnection connection = ((ApiManager) this.manager).clients.get((ApiKey) this.factoryCache);
        if (connection != null) {
            Checks.checkOnHandlerThread(connection.manager.handler);
            ApiClient apiClient = connection.client;
            // Disconnects the client first, with a message naming its class and the status, and
            // only then reports the failure to the connection.
            apiClient.disconnect("onSignInFailed for " + apiClient.getClass().getName() + " with " + status);
            connection.onFailure(status, null);
        }
    }
}
