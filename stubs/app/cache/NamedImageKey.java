// Stand-in for the image library's cache key named by its URI.
package app.cache;

public class NamedImageKey implements ImageKey {
    public final String name;

    public NamedImageKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NamedImageKey && name.equals(((NamedImageKey) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
