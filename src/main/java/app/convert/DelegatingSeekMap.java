/*
 * Wraps another SeekMap and forwards seekability, random access, seek points and duration to it;
 * subclasses can override only getSeekPoints and getDurationUs, since the other two are final.
 */
package app.convert;

public abstract class DelegatingSeekMap implements SeekMap {

    public final SeekMap delegate;

    public DelegatingSeekMap(SeekMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isSeekable() {
        return delegate.isSeekable();
    }

    @Override
    public final boolean isRandomAccess() {
        return delegate.isRandomAccess();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return delegate.getSeekPoints(timeUs);
    }

    @Override
    public long getDurationUs() {
        return delegate.getDurationUs();
    }

}
