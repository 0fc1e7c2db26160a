package app.util;

/** Stand-in for media3's Util.constrainValue. */
public final class Ranges {
    private Ranges() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
