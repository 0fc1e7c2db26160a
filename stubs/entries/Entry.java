package entries;

/** Stand-in for a library entry type that Pool only stores. */
public class Entry {
}
