// Stand-in for the image library's cache key.
package app.cache;

public interface ImageKey {
}
