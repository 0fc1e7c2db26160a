package app.plugin;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class ParameterizedRunnable {
    public ParameterizedRunnable(recreate.ActivityLifecycleRelay a0, java.lang.Object a1, int a2, boolean a3) {}
}
