/*
 * Concrete route that passes all its constructor arguments straight to RouteBase.
 */
package app.model;

public final class RouteEntry extends RouteBase {
    public RouteEntry(String serviceName, String region, MeasurementList config, TagList tags) {
        super(serviceName, region, config, tags);
    }
}
