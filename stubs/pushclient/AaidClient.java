package pushclient;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/** Stand-in for the HMS push Flutter plugin (no HMS Core here). */
public class AaidClient {
    public static AaidClient getInstance(Context context) {
        return new AaidClient();
    }

    /** No HMS Core: there is no AAID to delete. */
    public void deleteAaid() throws ApiException {
        throw new ApiException(907135000, "HMS Core is not available");
    }
}
