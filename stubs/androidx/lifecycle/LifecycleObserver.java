package androidx.lifecycle;

/** Stand-in for androidx lifecycle's LifecycleObserver. */
public interface LifecycleObserver {

}
