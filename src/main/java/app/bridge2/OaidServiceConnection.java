/*
 * Wakes the client's waiting getOaid when the service connects or disconnects. Waking on
 * disconnect too keeps a waiter from blocking after the binding drops. type is stored but not read
 * here.
 */
package app.bridge2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to a vendor id service (type 1 OPPO, 0 Huawei). Reading the id needs the vendor's
 * own binder interface, which is not part of this app, so the connection only wakes the client's
 * waiting getOaid, which then answers with what result holds.
 */
public final class OaidServiceConnection implements ServiceConnection {
    public final int type;
    public final OaidServiceClient client;

    public OaidServiceConnection(int type, OaidServiceClient client) {
        this.type = type;
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        wake();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        wake();
    }

    private void wake() {
        // notifyAll must be called while holding client.lock, or it throws
        // IllegalMonitorStateException. The waiter must therefore wait on the same object.
        synchronized (client.lock) {
            client.lock.notifyAll();
        }
    }
}
