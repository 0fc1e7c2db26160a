package recreate;

/** Stand-in for androidx.core ActivityRecreator: a type the merged dispatchers name; called members only. */
public class ActivityLifecycleRelay {
    public ActivityLifecycleRelay(android.app.Activity a0) {}
}
