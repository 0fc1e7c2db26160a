/*
 * An abstract base whose only state is the parent reference, fixed by the subclass constructor.
 */
package app.bridge2;

/** The base of AbstractProtoBase: it keeps the parent it was given, which may be null. */
public abstract class ProtoBase {

    public final Object parent;

    protected ProtoBase(Object parent) {
        this.parent = parent;
    }
}
