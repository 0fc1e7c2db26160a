// Stand-in for the Xiaomi push SDK's registration job.
package tasks;

import app.bridge2.AppContextHolder;

import com.xiaomi.push.service.PushService;

public class DispatchTask implements Runnable {
    private final String appId;
    private final String appKey;
    private final boolean force;

    public DispatchTask(String appId, String appKey, int jobId, boolean force) {
        this.appId = appId;
        this.appKey = appKey;
        this.force = force;
    }

    @Override
    public void run() {
        PushService.register(AppContextHolder.context, appId, appKey, force);
    }
}
