package download;

/** Stand-in for media3 downloads: a type the merged dispatchers name; called members only. */
public class DeleteAllCallbackOwner {
}
