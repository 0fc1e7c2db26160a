/*
 * Route description identified by token, service name and region. It also carries a
 * MeasurementList config, which takes no part in equality.
 */
package app.model;

import registry.ParcelMarker;

public class RouteBase implements ParcelMarker {
    public String extra;
    public final MeasurementList config;

    public String region;
    public String serviceName;
    public String token;

    /**
     * The TagList argument is not stored, and token starts null. Routes built with the same
     * service name and region therefore compare equal until a token is assigned.
     */
    public RouteBase(String serviceName, String region, MeasurementList config, TagList tagList) {
        this.serviceName = serviceName;
        this.region = region;
        this.config = config;
        this.token = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The class comparison is exact, so a RouteBase never equals a RouteEntry holding the same
        // strings.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RouteBase routeBase = (RouteBase) obj;
        String str = this.token;
        if (str == null) {
            if (routeBase.token != null) {
                return false;
            }
        } else if (!str.equals(routeBase.token)) {
            return false;
        }
        String str3 = this.serviceName;
        if (str3 == null) {
            if (routeBase.serviceName != null) {
                return false;
            }
        } else if (!str3.equals(routeBase.serviceName)) {
            return false;
        }
        String str5 = this.region;
        if (str5 == null) {
            if (routeBase.region != null) {
                return false;
            }
        } else if (!str5.equals(routeBase.region)) {
            return false;
        }
        return true;
    }

    /**
     * Combines token, serviceName and region with multiplier 31, with each null counting as 0.
     * With all three null the result is (0+31)*31 = 961, then 961*31 = 29791. These fields are
     * mutable, so changing one while the object is a hash key changes its hash.
     */
    @Override
    public final int hashCode() {
        String str = this.token;
        int i3 = ((str == null ? 0 : str.hashCode()) + 31) * 31;
        String str2 = this.serviceName;
        int i4 = (i3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.region;
        return i4 + (str3 != null ? str3.hashCode() : 0);
    }
}
