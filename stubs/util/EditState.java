/* Stand-in for Flutter's TextInputPlugin.InputTarget: what text input goes to (type) and its id. */
package util;

public final class EditState {
  public final int type;
  public final int id;
  public final int mask;

  public EditState(int type, int id, int mask) {
    this.type = type;
    this.id = id;
    this.mask = mask;
  }
}
