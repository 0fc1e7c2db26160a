/*
 * A stateless class whose shared instance is created when the class loads.
 */
package app.provider;

/**
 * The shared default instance that MediaCodecWrapper's mode 7 pairs with its sparse map.
 */
public final class DefaultProvider {
    public static final DefaultProvider DEFAULT = new DefaultProvider();
}
