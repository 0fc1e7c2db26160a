package common;

/** Stand-in for media3 common: a type the merged dispatchers name; called members only. */
public class ErrorLogger {
    public static void error(java.lang.String a0, java.lang.String a1, player.PlaybackException a2) {}
}
