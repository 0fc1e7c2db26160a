/* Stand-in for the HMS SDK's result callback. */
package com.huawei.hms.support.api.client;

public interface ResultCallback<R extends Result> {
  void onResult(R result);
}
