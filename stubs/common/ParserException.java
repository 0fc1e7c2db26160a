package common;

/** Stand-in for media3 common: a type the merged dispatchers name; called members only. */
public class ParserException {
    public static void create(java.lang.String a0, Object a1) {}
}
