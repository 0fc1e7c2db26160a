/*
 * The only State whose level the caller chooses; the others are fixed at 0.
 */
package state;

public final class PendingState extends State {
  public PendingState(int level) {
    super(level);
  }
}
