package recreate;

/** Stand-in for androidx.core ActivityRecreator: a type the merged dispatchers name; called members only. */
public class ActivityCompatHelper {
    public static Object handler;
    public static Object recreateMethod;
    public static Object activityManagerField;
    public static Object activityThreadField;
    public static Object tokenMapField;
    public static Object recordMapField;
}
