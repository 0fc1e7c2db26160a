/*
 * Parcelable wrapper around a raw list of ServiceTag objects, written as a Parcelable array; its
 * CREATOR comes from TagCreator with argument 28.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TagList implements Parcelable {
    public static final Parcelable.Creator<TagList> CREATOR = new androidx.fragment.app.TagCreator(28);

    public ArrayList items;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A null list writes nothing at all, unlike MeasurementList, which writes a null array. An
        // element that is not a ServiceTag throws in the copy loop; the exception is printed and
        // nothing is written.
        if (this.items != null) {
            try {
                Object[] array = this.items.toArray();
                ServiceTag[] serviceTagArr = null;
                if (array != null) {
                    ServiceTag[] serviceTagArr2 = new ServiceTag[array.length];
                    for (int i2 = 0; i2 < array.length; i2++) {
                        serviceTagArr2[i2] = (ServiceTag) array[i2];
                    }
                    serviceTagArr = serviceTagArr2;
                }
                parcel.writeParcelableArray(serviceTagArr, i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
