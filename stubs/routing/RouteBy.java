package routing;

/**
 * Stand-in for the HMS GRS routing rule a local address lookup goes by.
 */
public final class RouteBy {
}
