/*
 * Verbose logging with an optional error; implementers supply both overloads.
 */
package logging;

/** A log sink that takes verbose messages with or without an error. */
public interface Logger {

    void verbose(String message, Throwable error);

    void verbose(String message);
}
