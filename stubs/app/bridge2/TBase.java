package app.bridge2;

/**
 * Stand-in for the thrift base type of the Xiaomi push SDK's messages.
 */
public interface TBase {
}
