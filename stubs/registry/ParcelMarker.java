package registry;

/**
 * Stand-in for the Alibaba AppMonitor marker of objects its pool may reuse.
 */
public interface ParcelMarker {
}
