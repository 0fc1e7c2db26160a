package id3;

import meta.MetadataEntry;

/** Stand-in for media3's ID3 InternalFrame (a "----" atom: domain, description, text). */
public final class InternalEntry implements MetadataEntry {

    public final String domain;
    public final String description;
    public final String text;

    public InternalEntry(String domain, String description, String text) {
        this.domain = domain;
        this.description = description;
        this.text = text;
    }
}
