package app.media;

import app.parcel.ParcelMarker;

/**
 * Empty marker base for task handlers; adds nothing beyond ParcelMarker.
 */
public abstract class AbstractTaskHandler implements ParcelMarker {
}
