package network;

/** Stand-in for the Flutter connectivity_plus plugin: a type the merged dispatchers name; called members only. */
public class NetworkCallbackHolder {
    public static Object callback;
}
