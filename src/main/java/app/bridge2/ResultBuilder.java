/*
 * Holds a fixed kind and a message that stays null until a caller sets it.
 */
package app.bridge2;

/** A merged builder; kind 3 builds a billing result, whose message starts empty. */
public final class ResultBuilder {

    public final int kind;
    public String message;

    public ResultBuilder(int kind) {
        this.kind = kind;
    }
}
