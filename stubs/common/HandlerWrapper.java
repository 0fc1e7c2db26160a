package common;

/** Stand-in for media3 common: a type the merged dispatchers name; called members only. */
public class HandlerWrapper {
    public Object handler;
    public void post(common.AudioSessionUpdate a0) {}
}
