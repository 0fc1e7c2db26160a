package receivers;

/** Stand-in for media3 AudioBecomingNoisyManager. */
public class ReceiverRegistration {
    public Object context;
    public Object receiver;
}
