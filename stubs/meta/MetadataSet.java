package meta;

/** Stand-in for media3's Metadata: the entries read from a stream's tags. */
public final class MetadataSet {

    public final MetadataEntry[] entries;

    public MetadataSet(MetadataEntry... entries) {
        this.entries = entries;
    }
}
