/*
 * Feeds MonitorStub.onTransact hand-built Parcels for two stat-commit transaction codes, 38 and
 * 39. It checks that both are handled and that no exception is written to the reply. statCommit
 * writes the fields in the order the stub reads them, so any change to the stub's read order
 * breaks these tests.
 */
package app.monitor;

import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.HashMap;

import model.DimensionValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonitorStubTest {
    private static final String DESCRIPTOR = "com.alibaba.mtl.appmonitor.IMonitor";

    private static Parcel statCommit(int code) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeString("module");
        data.writeString("point");
        HashMap dimensionMap = new HashMap();
        dimensionMap.put("page", "home");
        DimensionValues dimensions = new DimensionValues();
        dimensions.values = dimensionMap;
        // The 1 marks a present parcelable ahead of its contents, as AIDL-generated code expects.
        data.writeInt(1);
        dimensions.writeToParcel(data, 0);
        if (code == 38) {
            data.writeDouble(1.5);
        } else {
            // Stat commit 3 takes a measure-value handle here; none is sent.
            data.writeInt(0);
        }
        data.writeMap(new HashMap());
        data.setDataPosition(0);
        return data;
    }

    private static boolean transact(int code, Parcel data) throws Exception {
        Parcel reply = Parcel.obtain();
        boolean handled = new MonitorStub().onTransact(code, data, reply, 0);
        reply.setDataPosition(0);
        // readException rethrows any exception the stub wrote into the reply, so a failure while
        // unmarshalling fails the test instead of passing silently.
        reply.readException();
        data.recycle();
        reply.recycle();
        return handled;
    }

    @Test
    public void statCommitWithDimensionValuesIsAnswered() throws Exception {
        assertTrue(transact(38, statCommit(38)));
    }

    @Test
    public void statCommitThreeWithDimensionValuesIsAnswered() throws Exception {
        assertTrue(transact(39, statCommit(39)));
    }
}
