/*
 * Abstract base class that implements ParcelMarker and adds no members of its own.
 */
package app.media;

import registry.ParcelMarker;

public abstract class AbstractEventHandler implements ParcelMarker {
}
