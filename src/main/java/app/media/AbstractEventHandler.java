package app.media;

import app.parcel.ParcelMarker;

/**
 * Marker base type; its class object is also the lock that registerCallback holds while
 * registering.
 */
public abstract class AbstractEventHandler implements ParcelMarker {
}
