package rendering;

/** Stand-in for the Flutter engine's platform views (none here). */
public class RefCountedResource {
    public final Object lock = new Object();
    public int refCount;

    public void decrementRef() {
        refCount--;
    }
}
