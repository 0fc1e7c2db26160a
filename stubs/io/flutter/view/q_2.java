package io.flutter.view;

/**
 * A mutable four-field holder under its shipped name: a time and three values.
 */
public class q_2 {
    public long a;
    public Object b;
    public Object c;
    public Object d;
}
