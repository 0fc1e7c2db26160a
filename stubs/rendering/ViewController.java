package rendering;

/** Stand-in for the Flutter engine's platform views (none here). */
public class ViewController {
    public void release() {
    }
}
