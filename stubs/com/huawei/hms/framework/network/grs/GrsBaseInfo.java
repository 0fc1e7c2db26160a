package com.huawei.hms.framework.network.grs;

/**
 * Stand-in for the HMS GRS query parameters (app, country, ...); nothing reads them here.
 */
public class GrsBaseInfo {
}
