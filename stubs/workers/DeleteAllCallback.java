package workers;

/** Stand-in for media3 downloads: a type the merged dispatchers name; called members only. */
public class DeleteAllCallback {
    public static void execute() {}
}
