package app.push;

/** Stand-in for HMS GRS's holder of the app context. */
public class ContextHolder {
    public Object context;
}
