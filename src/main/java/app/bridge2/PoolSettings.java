package app.bridge2;

/** The settings a ListPoolHolder may carry (nothing sets them in this app). */
public final class PoolSettings {
}
