package activity;

import androidx.lifecycle.Lifecycle;

/** Stand-in for androidx lifecycle. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
