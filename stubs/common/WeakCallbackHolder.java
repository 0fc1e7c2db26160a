package common;

import java.lang.ref.WeakReference;

/** Stand-in for media3 NetworkTypeObserver listener holder. */
public class WeakCallbackHolder {
    public WeakReference holderRef;
    public Provider provider;

    public interface Provider {
        int currentType();
    }
}
