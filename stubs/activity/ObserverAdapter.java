package activity;

/** Stand-in for androidx lifecycle: a type the merged dispatchers name; called members only. */
public class ObserverAdapter {
    public ObserverAdapter(int a0, activity.LifecycleObserver a1, activity.LifecycleOwner a2) {}
}
