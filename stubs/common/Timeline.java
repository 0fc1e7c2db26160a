package common;

/** Stand-in for media3 common: a type the merged dispatchers name; called members only. */
public class Timeline {
    public Object isEmpty() { return null; }
    public void getPeriodByUid(java.lang.Object a0, common.Period a1) {}
}
