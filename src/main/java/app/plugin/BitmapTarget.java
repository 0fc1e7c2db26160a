/*
 * An immutable holder of the one player that a snapshot belongs to.
 */
package app.plugin;

/** The player whose snapshot arrives as a bitmap, to be written to its snapshot path. */
public final class BitmapTarget {
    public final BasePlayer player;

    public BitmapTarget(BasePlayer player) {
        this.player = player;
    }
}
