package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceTag implements Parcelable {
    public static final Parcelable.Creator<ServiceTag> CREATOR = new androidx.fragment.app.TagCreator(27);
    public String key;
    public String label;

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
        if (ServiceTag.class != cls) {
            return false;
        }
        String otherKey = ((ServiceTag) obj).key;
        String key = this.key;
        if (key == null) {
            if (otherKey != null) {
                return false;
            }
        } else if (!key.equals(otherKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        return 31 + (key == null ? 0 : key.hashCode());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        parcel.writeString(this.key);
    }
}
