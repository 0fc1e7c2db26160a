/*
 * An immutable type-and-id pair that Protocol reads and writes as a field header, and that structs
 * such as DataItem match against.
 */
package app.bridge2;

/** A field header: its type code (0 ends a struct) and its id. */
public final class FieldDesc {

    public final byte type;
    public final short id;

    public FieldDesc(byte type, short id) {
        this.type = type;
        this.id = id;
    }
}
