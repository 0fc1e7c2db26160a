// Stand-in for media3's FlagSet of the events in one iteration.
package player;

public class EventFlags {
}
