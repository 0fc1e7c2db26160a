package pushclient;

/** Stand-in for the HMS push Flutter plugin: a type the merged dispatchers name; called members only. */
public class AaidClient {
    public static void getInstance(android.content.Context a0) {}
}
