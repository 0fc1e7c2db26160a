package store;

/**
 * Stand-in for AppMonitor's sampling config store; no online config exists here to reload.
 */
public final class SampleConfig {
    public static final SampleConfig instance = new SampleConfig();

    public void reload() {
    }
}
