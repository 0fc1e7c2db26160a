package share;

/**
 * Stand-in for a library descriptor made with no arguments: here the push SDK's per-channel
 * assemble manager entry, of which nothing but its presence is used.
 */
public class ShareManager {
    /** As Fresco's no-op cache event listener, one shared instance. */
    public static ShareManager instance;
}
