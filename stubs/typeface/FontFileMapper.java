package typeface;

/** Stand-in for androidx.core: a type the merged dispatchers name; called members only. */
public class FontFileMapper {
    public static Object mapFile(java.lang.Object a0, java.lang.Object a1) { return null; }
}
