// Stand-in for the HMS SDK's callback that receives the result of one request to the push service.
package app.push;

import com.huawei.hms.core.aidl.i_2;

public interface PushResultCallback {
    void onPushResult(int code, i_2 message);
}
