/*
 * Recreates parcelled tag objects, with kind deciding both the type createFromParcel reads and the
 * array type newArray makes. Fields are read in a fixed order, so the parcel must hold them in
 * that same order.
 */
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AbstractParcel;
import app.model.ServiceTag;
import app.model.TagList;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Parcelable.Creator whose kind picks the type: 27 ServiceTag (label, then key), 28 TagList (an
 * array of ServiceTag), 29 AbstractParcel, which is abstract and so is never read back.
 */
public final class TagCreator implements Parcelable.Creator {
    public final int kind;

    public TagCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 27:
                ServiceTag tag = new ServiceTag();
                tag.label = parcel.readString();
                tag.key = parcel.readString();
                return tag;
            case 28:
                TagList list = new TagList();
                Parcelable[] tags = parcel.readParcelableArray(TagList.class.getClassLoader());
                // A null array becomes an empty list, and copying into an ArrayList gives a list
                // that can grow, which Arrays.asList alone would not.
                list.items = tags == null ? new ArrayList() : new ArrayList(Arrays.asList(tags));
                return list;
            default:
                // Kind 29 and any unknown kind read nothing and give null.
                return null;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 27:
                return new ServiceTag[size];
            case 28:
                return new TagList[size];
            default:
                // Any kind other than 27 and 28 gets an AbstractParcel array.
                return new AbstractParcel[size];
        }
    }
}
