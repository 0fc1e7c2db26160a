package common;

/** Stand-in for media3 common: a type the merged dispatchers name; called members only. */
public class Period {
    public Object durationUs;
}
