/*
 * A Handler whose behaviour is fixed by the type given at construction. Type 1 delivers a Result
 * to a ResultCallback carried in a Pair. Type 5 hands Runnable payloads to the shared
 * TaskScheduler. Type 0 runs a Task payload. Any other type defers to the base Handler.
 */
package app.bridge2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.ResultCallback;

import util.TaskScheduler;

public class DispatchHandler extends Handler {
    public final int type;

    // The flag is accepted but not used.
    public DispatchHandler(Looper looper, int type, boolean flag) {
        super(looper);
        this.type = type;
    }

    public DispatchHandler(Looper looper, int type) {
        super(looper);
        this.type = type;
        Looper.getMainLooper();
    }

    public DispatchHandler(Looper looper, Handler.Callback callback, int type) {
        super(looper, callback);
        this.type = type;
    }

    @Override
    public void handleMessage(Message message) {
        switch (type){
            default:
                super.handleMessage(message);
                return;
            case 1:
                // Only what 1 is handled here; other messages are dropped without reaching the
                // base handler.
                if (message.what == 1) {
                    Pair pair = (Pair) message.obj;
                    ((ResultCallback) pair.first).onResult((Result) pair.second);
                };
                return;
            case 5:
                super.handleMessage(message);
                try {
                    if( message.obj !=null && message.obj instanceof Runnable) {
                        // Errors from scheduling are swallowed, so one bad payload cannot break
                        // the looper thread.
                        TaskScheduler.getInstance().schedule((Runnable) message.obj);
                    };
                } catch (Throwable ignored) {
                };


                return;
            case 0:
                // The cast runs for every what value, so a payload that is not a Task throws even
                // when what is not 1.
                Task task = (Task) message.obj;
                switch (message.what) {
                    case 1:
                        // After execute, control falls into default, and then the base
                        // handleMessage runs for every what.
                        task.execute();
                    default:
                        break;
                }
                super.handleMessage(message);


        }
    }
}
