/*
 * A State with level 0 and no fields; each construction is a new, separate object.
 */
package state;

public final class CompleteState extends State {
  public CompleteState() {
    super(0);
  }
}
