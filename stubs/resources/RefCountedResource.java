package resources;

/** Stand-in for a carried library's ref-counted resource. */
public class RefCountedResource {
    public final Object lock = new Object();
    public boolean released;
    public long refCount;
    public Throwable failure;

    public void release() {
        released = true;
    }
}
