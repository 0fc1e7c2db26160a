package callbacks;

/** Stand-in for media3 downloads / HLS playlist tracker (nothing is downloaded here). */
public class DeleteAllCallback {
    public Object owner;
}
