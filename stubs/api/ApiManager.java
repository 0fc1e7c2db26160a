package api;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for GMS's GoogleApiManager: its handler and the connections by key. */
public class ApiManager {

    public final Handler handler;
    public final Map<ApiKey, ClientConnection> clients = new ConcurrentHashMap<>();

    public ApiManager(Handler handler) {
        this.handler = handler;
    }
}
