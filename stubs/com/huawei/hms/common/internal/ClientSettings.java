package com.huawei.hms.common.internal;

import java.util.List;

/**
 * Stand-in for the HMS client settings; it keeps the API names a client is built for.
 */
public class ClientSettings {
    public List<String> apiNames;

    public void setApiName(List<String> apiNames) {
        this.apiNames = apiNames;
    }
}
