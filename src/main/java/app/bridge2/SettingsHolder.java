/*
 * Exposes one shared DefaultConfig, built once at class load with enabled false and
 * ListPoolHolder's pool.
 */
package app.bridge2;

public abstract class SettingsHolder {
    public static final DefaultConfig INSTANCE;

    static {
        DefaultConfig config = new DefaultConfig();
        config.enabled = false;
        config.pool = ListPoolHolder.pool;
        INSTANCE = config;
    }
}
