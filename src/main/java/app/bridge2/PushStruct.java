/*
 * A struct in the binary field format that reads and writes itself. DataItem's read stops at a
 * type-0 field and its write ends with one. compareTo takes Object, so comparing against another
 * type throws at the cast.
 */
package app.bridge2;

/** A struct in the push SDK's binary field format: it reads and writes itself and orders. */
public interface PushStruct extends Comparable<Object> {

    void read(Protocol iprot) throws StructException;

    void write(Protocol oprot) throws StructException;
}
