package collect;

/** Stand-in for Guava: a type the merged dispatchers name; called members only. */
public class HeaderMap {
    public Object map;
    public Object getAll(java.lang.String a0) { return null; }
}
