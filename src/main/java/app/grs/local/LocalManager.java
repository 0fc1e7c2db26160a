/*
 * Keeps LocalManager instances in a static map looked up by string key, and answers address
 * queries by delegating to a LocalConfig's queryAddresses. Both query methods hold one static lock
 * that every instance shares, so queries across all instances run one at a time. getAddress always
 * queries with isRead true and picks one sub-service entry from the returned map. The returned map
 * must be a ConcurrentHashMap, or the cast in getAddress fails. When no map is returned,
 * getAddress logs a warning and returns null.
 */
package app.grs.local;

import android.content.Context;

import routing.RouteBy;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalManager
{
    public static final ConcurrentHashMap instances = new ConcurrentHashMap(16);
    public static final Object lock = new Object();
    public LocalConfig localManager;

    public static LocalManager getInstance(String key) {
        return (LocalManager)instances.get(key);
    }

    public final String getAddress(Context context, RouteBy routeBy, GrsBaseInfo grsParas, String serviceName, String subServiceName)
    {
        String address;
        synchronized (lock) {
            final Map addresses = this.localManager.queryAddresses(context, routeBy, grsParas, serviceName, true);

            if (addresses != null) {
                address = (String) ((ConcurrentHashMap) addresses).get(subServiceName);
            } else {
                Logger.w("AbstractLocalManager", "addresses not found by routeby in local config{%s}", serviceName);
                address = null;
            }
        }

        return address;
    }

    public final Map getAddresses(Context context, RouteBy routeBy, GrsBaseInfo grsParas, String serviceName, boolean isRead) {
        final Map addrs;
        synchronized (lock) {
            addrs = this.localManager.queryAddresses(context, routeBy, grsParas, serviceName, isRead);
        }
        return addrs;
    }
}
