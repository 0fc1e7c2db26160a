package resources;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class RefCountedResource {
    public Object lock;
    public Object released;
    public Object refCount;
    public Object failure;
    public void release() {}
}
