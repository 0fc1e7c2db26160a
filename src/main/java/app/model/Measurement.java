package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Measurement implements Parcelable {
    public static final Parcelable.Creator<Measurement> CREATOR = new ParcelCreator(0);

    public final String name;
    public Double value;
    public Double maxValue;
    public Double minValue;

    public Measurement(String name, Double value, Double maxValue, Double minValue) {
        Double zero = 0.0;
        this.maxValue = zero;
        this.minValue = zero;
        this.value = zero;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.name = name;
        this.value = value != null ? value.doubleValue() : 0.0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cls = obj.getClass();
        if (Measurement.class != cls) {
            return false;
        }
        String otherName = ((Measurement) obj).name;
        String name = this.name;
        if (name == null) {
            if (otherName != null) {
                return false;
            }
        } else if (!name.equals(otherName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        return 31 + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A failed write silently ends the write-out.
        Double d = this.minValue;
        try {
            parcel.writeInt(d == null ? 0 : 1);
            if (d != null) {
                parcel.writeDouble(d.doubleValue());
            }
        } catch (Throwable th) {
            return;
        }
        Double d2 = this.maxValue;
        try {
            parcel.writeInt(d2 == null ? 0 : 1);
            if (d2 != null) {
                parcel.writeDouble(d2.doubleValue());
            }
            parcel.writeString(this.name);
        } catch (Throwable th2) {
            return;
        }
        Double d3 = this.value;
        try {
            parcel.writeInt(d3 == null ? 0 : 1);
            if (d3 != null) {
                parcel.writeDouble(d3.doubleValue());
            }
        } catch (Throwable th3) {
        }
    }
}
