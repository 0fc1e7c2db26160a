package com.huawei.hms.framework.network.grs;

/**
 * Stand-in for the HMS GRS app state: no device brand is known here, so asset paths carry no
 * brand prefix.
 */
public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        return "";
    }
}
