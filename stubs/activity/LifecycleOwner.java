package activity;

/** Stand-in for androidx lifecycle: a type the merged dispatchers name; called members only. */
public class LifecycleOwner {
    public void getLifecycle() {}
}
