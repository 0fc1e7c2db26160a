package brands;

/** Stand-in for Guava's ImmutableIntArray, with the fields the code reads. */
public final class IntList {

    public static final IntList EMPTY = new IntList(new int[0]);

    public final int[] values;
    public final int size;

    public IntList(int[] values) {
        this.values = values;
        this.size = values.length;
    }
}
