/*
 * Abstract base that joins Parcelable with ParcelMarker and gives every subtype one shared
 * CREATOR, built from TagCreator with argument 29.
 */
package app.model;

import android.os.Parcelable;

import registry.ParcelMarker;

public abstract class AbstractParcel implements Parcelable, ParcelMarker {
    public static final Parcelable.Creator<AbstractParcel> CREATOR = new androidx.fragment.app.TagCreator(29);
}
