package app.storage;

/**
 * The value a default PluginHandler holds; nothing in the project reads it.
 */
public final class StateHolder {
}
