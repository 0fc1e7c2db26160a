package app.scope;

/**
 * The scope a collected flow runs in.
 */
public interface Scope {
}
