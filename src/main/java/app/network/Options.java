package app.network;

/**
 * A pair of values (first, second) that several callers carry; kind says whose.
 */
public final class Options {
  public final int kind;
  public Object first;
  public Object second;

  public Options(int kind) {
    this.kind = kind;
  }
}
