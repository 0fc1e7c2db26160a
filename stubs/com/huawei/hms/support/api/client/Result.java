/* Stand-in for the HMS SDK's API call result. */
package com.huawei.hms.support.api.client;

public abstract class Result {
}
