/*
 * One Parcelable.Creator serves several types, and kind picks which one it builds: 0 is
 * Measurement, 1 is MeasurementList, 2 is Handle and anything else is ParcelImpl. createFromParcel
 * and newArray switch on the same kind, so a new kind must be added to both.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;

import registry.ServiceRegistry;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                Measurement measurement = null;
                try {
                    // The reads mirror Measurement.writeToParcel: min, max, name, value, with each
                    // Double preceded by a 0/1 presence flag. measurement is assigned only after
                    // all four reads succeed, so a failed read is printed and null is returned.
                    Double valueOf = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                    Double d = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                    String readString = parcel.readString();
                    Double valueOf2 = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                    measurement = new Measurement(readString, valueOf2, d, valueOf);
                    return measurement;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return measurement;
                }
            case 1:
                MeasurementList measurementList = new MeasurementList();
                // items starts as an empty list, so a null array in the parcel, or a failed read,
                // still gives a list with empty items rather than null.
                measurementList.items = new ArrayList(3);
                try {
                    // An element that is not a Measurement makes the cast throw before items is
                    // replaced, so the catch returns the list with its initial empty items.
                    Parcelable[] readParcelableArray = parcel.readParcelableArray(MeasurementList.class.getClassLoader());
                    if (readParcelableArray != null) {
                        ArrayList arrayList = new ArrayList(readParcelableArray.length);
                        for (int i = 0; i < readParcelableArray.length; i++) {
                            arrayList.add((Measurement) readParcelableArray[i]);
                        }
                        measurementList.items = arrayList;
                    }
                    return measurementList;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return measurementList;
                }
            case 2:
                // Every path here ends in an exception, so a Handle always comes back as null.
                try {
                    if (ServiceRegistry.instance.find(Handle.class) == null) {
                        parcel.readHashMap(AbstractParcel.class.getClassLoader());
                        throw null;
                    }
                    throw new ClassCastException();
                } catch (Throwable th3) {
                    return null;
                }
            default:
                // Any other kind hands the parcel to ParcelImpl's own constructor.
                return new ParcelImpl(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new Measurement[i];
            case 1:
                return new MeasurementList[i];
            case 2:
                return new Handle[i];
            default:
                return new ParcelImpl[i];
        }
    }
}
