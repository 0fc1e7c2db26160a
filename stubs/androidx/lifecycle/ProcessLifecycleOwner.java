package androidx.lifecycle;

/** Stand-in for androidx: a type the merged dispatchers name; called members only. */
public class ProcessLifecycleOwner {
    public Object registry;
    public Object resumedCounter;
    public Object pauseSent;
    public Object startedCounter;
    public Object stopSent;
}
