/*
 * A mutable holder with one field, which stays null until something assigns it.
 */
package app.bridge2;

/** The id the OPPO OpenID service answers with. */
public final class OppoOaidInfo {
    public String oaid;
}
