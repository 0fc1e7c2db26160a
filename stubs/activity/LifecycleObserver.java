package activity;

/** Stand-in for androidx lifecycle. */
public interface LifecycleObserver {

}
