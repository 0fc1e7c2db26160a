package audio;

/** Stand-in for media3 audio routing (no audio device here). */
public class AudioRouteState {

}
