package activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for androidx lifecycle. */
public class ObserverAdapter {
    public final int kind;
    public final LifecycleObserver observer;
    public final LifecycleOwner owner;

    public ObserverAdapter(int kind, LifecycleObserver observer, LifecycleOwner owner) {
        this.kind = kind;
        this.observer = observer;
        this.owner = owner;
    }
}
