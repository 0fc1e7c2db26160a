package app.records;

/**
 * Whether this runtime has Java records; Android's has not.
 */
public final class RecordSupport {
    public final boolean supported;

    public RecordSupport(boolean supported) {
        this.supported = supported;
    }
}
