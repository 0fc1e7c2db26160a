package rendering;

/** Stand-in for the Flutter engine's platform views: a type the merged dispatchers name; called members only. */
public class RefCountedResource {
    public Object lock;
    public void decrementRef() {}
}
