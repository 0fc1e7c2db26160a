package share;

/**
 * Stand-in for a library descriptor made with no arguments: here the push SDK's per-channel
 * assemble manager entry, whose details the build that made the sources dropped.
 */
public class ShareManager {
    /** As Fresco's no-op cache event listener, one shared instance. */
    public static ShareManager instance;
}
