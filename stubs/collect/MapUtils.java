package collect;

/** Stand-in for Guava: a type the merged dispatchers name; called members only. */
public class MapUtils {
    public static Object fromArray(int a0, java.lang.Object[] a1, Object a2) { return null; }
}
