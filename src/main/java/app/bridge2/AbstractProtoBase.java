/*
 * Lets subclasses extend ProtoBase with no arguments by passing null to its constructor.
 */
package app.bridge2;

public abstract class AbstractProtoBase extends ProtoBase {
    protected AbstractProtoBase() {
        super(null);
    }
}
