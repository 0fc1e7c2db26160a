/*
 * Parcelable named reading with a current value and optional bounds, written field by field and
 * rebuilt by ParcelCreator kind 0 in the same order. Equality and hashing rest on the name alone.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Measurement implements Parcelable {
    public static final Parcelable.Creator<Measurement> CREATOR = new ParcelCreator(0);

    public final String name;
    public Double value;
    public Double maxValue;
    public Double minValue;

    /**
     * The arguments are (name, value, max, min), and ParcelCreator passes them in that order even
     * though the parcel holds min first. The bounds may stay null, but a null value becomes 0.0,
     * so value is never null after construction.
     */
    public Measurement(String str, Double d, Double d2, Double d3) {
        Double valueOf = 0.0;
        this.maxValue = valueOf;
        this.minValue = valueOf;
        this.value = valueOf;
        this.maxValue = d2;
        this.minValue = d3;
        this.name = str;
        this.value = d != null ? d.doubleValue() : 0.0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two measurements with the same name are equal whatever their numbers, so ("t", 1.0) equals
     * ("t", 9.0). hashCode stays consistent with this by hashing only the name.
     */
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
        String str = ((Measurement) obj).name;
        String str2 = this.name;
        if (str2 == null) {
            if (str != null) {
                return false;
            }
        } else if (!str2.equals(str)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        return 31 + (str == null ? 0 : str.hashCode());
    }

    /**
     * Each Double goes out as an int presence flag (0 or 1), followed by the double when present,
     * in the order min, max, name, value. For example, a null min and a max of 5.0 write 0, 1,
     * 5.0. ParcelCreator kind 0 reads them in exactly this order.
     */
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
