package download;

/** Stand-in for a media3 downloads type that DelayedRunnable imports and never uses. */
public class DeleteAllCallbackOwner {
}
