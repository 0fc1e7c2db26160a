package receivers;

/** Stand-in for media3 audio: a type the merged dispatchers name; called members only. */
public class ReceiverRegistration {
    public Object receiver;
    public Object context;
}
