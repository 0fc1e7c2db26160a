/*
 * Parcelable wrapper around a raw list of Measurement objects, written as a Parcelable array and
 * rebuilt into an ArrayList by ParcelCreator kind 1.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class MeasurementList implements Parcelable {
    public static final Parcelable.Creator<MeasurementList> CREATOR = new ParcelCreator(1);

    /**
     * Raw list; writeToParcel casts every element to Measurement.
     */
    public ArrayList items;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // An element that is not a Measurement throws ClassCastException in the copy loop. The
        // exception is printed, and nothing at all is written for this list.
        if (this.items != null) {
            try {
                Object[] array = this.items.toArray();
                Measurement[] measurementArr = null;
                if (array != null) {
                    Measurement[] measurementArr2 = new Measurement[array.length];
                    for (int i2 = 0; i2 < array.length; i2++) {
                        measurementArr2[i2] = (Measurement) array[i2];
                    }
                    measurementArr = measurementArr2;
                }
                parcel.writeParcelableArray(measurementArr, i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The reader always reads an array, so a missing list is written as a null one.
            parcel.writeParcelableArray(null, i);
        }
    }
}
