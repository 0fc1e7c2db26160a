package channels;

/** Stand-in for the Flutter connectivity_plus plugin's event sink. */
public interface NetworkEventChannel {
    void send(Object networkTypes);
}
