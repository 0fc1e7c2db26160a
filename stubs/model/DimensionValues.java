package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Stand-in for AppMonitor's dimension values handed over a parcel: a map of names to values.
 */
public final class DimensionValues implements Parcelable {
    public HashMap values;

    public static final Parcelable.Creator<DimensionValues> CREATOR = new Parcelable.Creator<DimensionValues>() {
        @Override
        public DimensionValues createFromParcel(Parcel in) {
            DimensionValues dimensions = new DimensionValues();
            dimensions.values = in.readHashMap(DimensionValues.class.getClassLoader());
            return dimensions;
        }

        @Override
        public DimensionValues[] newArray(int size) {
            return new DimensionValues[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(values);
    }
}
