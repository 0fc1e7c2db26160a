/*
 * A level-0 State without fields; instances are separate, so tell states apart by type.
 */
package state;

public final class FailedState extends State {
  public FailedState() {
    super(0);
  }
}
