package app.priority;

/** Stand-in for datatransport's PriorityMapping: a stored int back to its priority. */
public enum PriorityCodes {
    DEFAULT, VERY_LOW, HIGHEST;

    public static PriorityCodes fromValue(int value) {
        // An unknown value throws ArrayIndexOutOfBoundsException, not PriorityMapping's
        // IllegalArgumentException.
        return values()[value];
    }
}
