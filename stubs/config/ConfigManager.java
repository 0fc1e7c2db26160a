package config;

/**
 * Stand-in for the UT analytics online-config manager, which the log store loads before its first
 * prune. No online config can be had here, so there is nothing to load.
 */
public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    /** Cleared while the server asks UT to discard its logs. */
    public boolean enabled = true;

    public void load() {
    }

    /** Back to the defaults after a discard ends. */
    public synchronized void reset() {
        enabled = true;
        load();
    }
}
