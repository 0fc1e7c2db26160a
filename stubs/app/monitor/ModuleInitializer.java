package app.monitor;

/**
 * Stand-in for the AppMonitor task re-armed on each foreground/background change: an upload
 * trigger.
 */
public final class ModuleInitializer implements Runnable {
    @Override
    public void run() {
        AppMonitorDelegate.triggerUpload();
    }
}
