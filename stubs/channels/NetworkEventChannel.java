package channels;

/** Stand-in for the Flutter engine: a type the merged dispatchers name; called members only. */
public class NetworkEventChannel {
}
