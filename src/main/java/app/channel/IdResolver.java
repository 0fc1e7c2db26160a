/*
 * Maps any object to an int id; PluginHandler implements it and can also delegate to another
 * instance.
 */
package app.channel;

public interface IdResolver {
    int resolveId(Object target);
}
