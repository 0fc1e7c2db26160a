package files;

/**
 * Stand-in for Fresco's default supplier of the disk-cache directory; owner is the config it
 * belongs to.
 */
public final class DirectorySupplier {
    public Object owner;
}
