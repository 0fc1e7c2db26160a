package androidx.lifecycle;

/** Stand-in for androidx: a type the merged dispatchers name; called members only. */
public class Lifecycle {
    public static Object Event;
}
