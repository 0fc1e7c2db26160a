package sources;

/** Stand-in for a library clock that Pool only stores. */
public class Source {
}
