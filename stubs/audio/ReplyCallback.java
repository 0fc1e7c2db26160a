package audio;

/** Stand-in for media3 audio routing: a type the merged dispatchers name; called members only. */
public class ReplyCallback {
    public ReplyCallback(int a0, replies.CallbackWrapper a1) {}
}
