package app.grs.local;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Map;

import org.json.JSONObject;

import routing.RouteBy;

/**
 * Stand-in for the HMS GRS local route config, read from a config asset that does not ship here:
 * it knows no addresses.
 */
public final class LocalConfig {
    public Map queryAddresses(Context context, RouteBy routeBy, GrsBaseInfo grsBaseInfo, String serviceName, boolean isRead) {
        return null;
    }

    /** Its JSON form; HMS's builder may throw JSONException, which its savers catch. */
    public JSONObject toJsonObject() throws org.json.JSONException {
        return new JSONObject();
    }
}
