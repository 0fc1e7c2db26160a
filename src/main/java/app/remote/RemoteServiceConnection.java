/*
 * A one-shot ServiceConnection. When the bind completes, it wraps the binder in a Messenger and
 * sends the request Bundle as the data of a single Message. A RemoteException is logged instead of
 * thrown, and the connection then unbinds itself either way.
 */
package app.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.huawei.hms.support.log.HMSLog;

/**
 * Once the remote service is bound, sends it the request bundle in one message and unbinds.
 */
public final class RemoteServiceConnection implements ServiceConnection {
    public final Object owner;
    public final Bundle request;
    public final Context context;
    public final int kind;

    public RemoteServiceConnection(Object owner, Bundle request, Context context, int kind) {
        this.owner = owner;
        this.request = request;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Message message = Message.obtain();
        message.setData(request);
        try {
            // Messenger.send is one-way and no reply is awaited, which is why unbinding right
            // after the send is possible.
            new Messenger(service).send(message);
        } catch (RemoteException e) {
            HMSLog.e("RemoteService", "remote service message send failed");
        }
        // This line is reached after a failed send too, so the binding is released whenever a
        // connection was made.
        context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
