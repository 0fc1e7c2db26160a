package workers;

/** Stand-in for media3 downloads. */
public interface DeleteAllCallback {
    void execute();
}
