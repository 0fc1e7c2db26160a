package config;

/**
 * Stand-in for a Fresco disk-cache option the config carries.
 */
public final class StorageOptions {
}
