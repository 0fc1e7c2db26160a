package compat;

import typeface.TypefaceImpl;

/** Stand-in for androidx.core TypefaceCompat. */
public class TypefaceSupport {
    public static final TypefaceImpl impl = new TypefaceImpl();
}
