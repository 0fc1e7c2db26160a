package compat;

/** Stand-in for androidx.core: a type the merged dispatchers name; called members only. */
public class TypefaceSupport {
    public static Object impl;
}
