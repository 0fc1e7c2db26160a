/*
 * Each vendor's source answers two questions: whether it applies, and the id string.
 */
package app.bridge2;

/** A vendor's advertising-id source. */
public interface OaidSource {

    boolean isSupported();

    String getOaid();
}
