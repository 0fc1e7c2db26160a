/*
 * Abstract parcelable marker type whose CREATOR is ParcelCreator kind 2, which always unparcels to
 * null.
 */
package app.model;

import android.os.Parcelable;

import registry.ParcelMarker;

public abstract class Handle implements Parcelable, ParcelMarker {
    public static final Parcelable.Creator<Handle> CREATOR = new ParcelCreator(2);
}
