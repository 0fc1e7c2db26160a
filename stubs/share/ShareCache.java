package share;

/**
 * Stand-in for Fresco's cache error logger that drops every error.
 */
public final class ShareCache {
    public static ShareCache instance;

    public ShareCache(int kind) {
    }
}
