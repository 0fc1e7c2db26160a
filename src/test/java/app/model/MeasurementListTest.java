/*
 * Checks that an empty MeasurementList written to a Parcel reads back with no items. It also
 * checks that reading consumes exactly the bytes that were written, since the string written after
 * the list must be the next value read.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementListTest {

    @Test
    public void aListWithoutItemsReadsBackEmptyAndLeavesTheNextValue() {
        Parcel parcel = Parcel.obtain();
        new MeasurementList().writeToParcel(parcel, 0);
        parcel.writeString("next");
        parcel.setDataPosition(0);
        MeasurementList read = MeasurementList.CREATOR.createFromParcel(parcel);
        assertTrue(read.items.isEmpty());
        assertEquals("next", parcel.readString());
        parcel.recycle();
    }
}
