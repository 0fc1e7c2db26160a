package com.huawei.hms.common;

/** Stand-in for a vendor SDK: a type the merged dispatchers name; called members only. */
public class ApiException {
    public Object getStatusCode() { return null; }
    public Object getMessage() { return null; }
}
