/*
 * Parcelable key/label pair whose equality and hash use only key; its CREATOR comes from
 * TagCreator with argument 27.
 */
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

    /**
     * Tags with the same key but different labels are equal.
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
        if (ServiceTag.class != cls) {
            return false;
        }
        String str = ((ServiceTag) obj).key;
        String str2 = this.key;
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
        String str = this.key;
        return 31 + (str == null ? 0 : str.hashCode());
    }

    /**
     * Label is written before key, so whatever reads this parcel must take them in that order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        parcel.writeString(this.key);
    }
}
