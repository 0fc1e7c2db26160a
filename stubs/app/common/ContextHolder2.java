package app.common;

/** Stand-in for HMS's HmsInstanceId as its token step reads it: its context. */
public class ContextHolder2 {
    public Object context;
}
