package app.channel;

/**
 * The counting cache whose entries a PluginHandler sizes.
 */
public final class ResolverOwner {
}
