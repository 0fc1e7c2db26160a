package tuple;

/**
 * Stand-in for androidx's pending local broadcast: the intent and the receivers it matched.
 */
public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
