/*
 * An immutable key and value pair; both are set once, and the constructor accepts nulls.
 */
package core;

/** One signed parameter of a WeChat pay request, kept in the order it is signed. */
public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
