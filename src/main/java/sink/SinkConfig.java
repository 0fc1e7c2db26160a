package sink;

/**
 * The configuration PluginHandler.get builds its ResultSink with.
 */
public final class SinkConfig {
}
