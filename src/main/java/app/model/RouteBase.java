package app.model;

import registry.ParcelMarker;

public class RouteBase implements ParcelMarker {
    public String extra;
    public final MeasurementList config;

    public String region;
    public String serviceName;
    public String token;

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
        if (getClass() != obj.getClass()) {
            return false;
        }
        RouteBase other = (RouteBase) obj;
        String token = this.token;
        if (token == null) {
            if (other.token != null) {
                return false;
            }
        } else if (!token.equals(other.token)) {
            return false;
        }
        String serviceName = this.serviceName;
        if (serviceName == null) {
            if (other.serviceName != null) {
                return false;
            }
        } else if (!serviceName.equals(other.serviceName)) {
            return false;
        }
        String region = this.region;
        if (region == null) {
            if (other.region != null) {
                return false;
            }
        } else if (!region.equals(other.region)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        int tokenHash = ((token == null ? 0 : token.hashCode()) + 31) * 31;
        String serviceName = this.serviceName;
        int serviceHash = (tokenHash + (serviceName == null ? 0 : serviceName.hashCode())) * 31;
        String region = this.region;
        return serviceHash + (region != null ? region.hashCode() : 0);
    }
}
