/*
 * Holds a cache file's extension exactly as given; nothing here checks it.
 */
package app.billing;

/** A cache file's kind, by its extension (".cnt" content, ".tmp" temporary). */
public final class CacheFileInfo {

    public final String extension;

    public CacheFileInfo(String extension) {
        this.extension = extension;
    }
}
