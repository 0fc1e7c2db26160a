/*
 * Every state carries one final level, set at construction and chosen by the subclass.
 */
package state;

/**
 * A state of DispatchAdapter's state flow; a pending state gives way to one of higher level.
 */
public abstract class State {
  public final int level;

  protected State(int level) {
    this.level = level;
  }
}
