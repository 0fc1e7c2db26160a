package api;

/** Stand-in for GMS's ApiKey (only used as a map key). */
public final class ApiKey {
}
