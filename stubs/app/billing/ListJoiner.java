package app.billing;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class ListJoiner {
    public ListJoiner(java.lang.Object a0, int a1) {}
    public static Object join(java.util.List a0) { return null; }
}
