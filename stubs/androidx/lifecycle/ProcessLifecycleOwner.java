package androidx.lifecycle;

/** Stand-in for androidx lifecycle ProcessLifecycleOwner (its counters are private in the library). */
public class ProcessLifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry();
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
