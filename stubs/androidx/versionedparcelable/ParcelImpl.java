package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for androidx's parcel wrapper of a versioned parcelable; it keeps nothing of the parcel.
 */
public class ParcelImpl implements Parcelable {
    /**
     * Reads nothing, unlike androidx's ParcelImpl, which reads the wrapped parcelable.
     */
    public ParcelImpl(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
