/*
 * A mutable holder with one untyped context field, null until set.
 */
package hosting;

/**
 * Holds the context that PluginHandler.get builds its ResultSink with.
 */
public final class ContextHolder {
  public Object context;
}
