package common;

/** Stand-in for media3 common: a type the merged dispatchers name; called members only. */
public class WeakCallbackHolder {
    public Object holderRef;
    public Object provider;
}
