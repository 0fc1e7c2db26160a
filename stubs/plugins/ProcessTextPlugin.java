/* Stand-in for Flutter's ProcessTextPlugin: helper does the work. */
package plugins;

public final class ProcessTextPlugin {
  public Object helper;
}
