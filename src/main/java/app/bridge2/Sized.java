/*
 * A single-method contract for objects that report their serialized size in bytes.
 */
package app.bridge2;

public interface Sized {
    int getSerializedSize();
}
