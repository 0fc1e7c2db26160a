package typeface;

/** Stand-in for androidx.core: a type the merged dispatchers name; called members only. */
public class TypefaceImpl {
}
