package auth;

import java.lang.reflect.Method;

/**
 * Stand-in for AppMonitor credentials signed through the security guard, found by reflection;
 * no guard is present here, so its handles stay null.
 */
public final class ConfigAppInfo implements AppKeyProvider {
    public Object guardManager;
    public Object staticDataStore;
    public Object signComponent;
    public Method getInstanceMethod;
    public Method signMethod;
    public Class guardClass;
    public Class signClass;
    public int state;
    public boolean loaded;
    public String appKey;
    public String authCode;

    @Override
    public String getAppKey() {
        return appKey;
    }
}
