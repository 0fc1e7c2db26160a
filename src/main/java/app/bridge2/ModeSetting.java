/*
 * An immutable holder for one int, with no behaviour of its own.
 */
package app.bridge2;

/**
 * The mode PluginHandler.get builds its ResultSink with.
 */
public final class ModeSetting {
  public final int mode;

  public ModeSetting(int mode) {
    this.mode = mode;
  }
}
