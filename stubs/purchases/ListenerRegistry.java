package purchases;

/** Stand-in for Play Billing's registry of purchase listeners (only passed on here). */
public class ListenerRegistry {
}
