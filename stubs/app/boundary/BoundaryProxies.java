// Stand-in for the androidx webkit helper that views a WebView provider object as a boundary
// interface: an object that already implements it is returned as is, others are refused.
package app.boundary;

public final class BoundaryProxies {
    public static Object castTo(Class type, Object object) {
        if (object == null || type.isInstance(object)) {
            return object;
        }
        throw new ClassCastException(object.getClass().getName() + " is not a " + type.getName());
    }
}
