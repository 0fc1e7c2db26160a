package common;

/** Stand-in for media3 common: a type the merged dispatchers name; called members only. */
public class AudioSessionUpdate {
    public AudioSessionUpdate(session.PlayerState a0, java.lang.Integer a1, int a2) {}
}
