package com.huawei.hms.common.internal;

/**
 * Stand-in for the HMS base of every API client.
 */
public interface AnyClient {
}
