/*
 * A level-0 State with one shared INSTANCE; the private constructor keeps it the only one.
 */
package state;

public final class IdleState extends State {
  public static final IdleState INSTANCE = new IdleState();

  private IdleState() {
    super(0);
  }
}
