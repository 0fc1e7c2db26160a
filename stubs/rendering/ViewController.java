package rendering;

/** Stand-in for the Flutter engine's platform views: a type the merged dispatchers name; called members only. */
public class ViewController {
    public static void release() {}
}
