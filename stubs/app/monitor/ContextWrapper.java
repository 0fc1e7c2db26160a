package app.monitor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the AppMonitor transaction handed over a parcel: module, monitor point,
 * transaction id and event id.
 */
public final class ContextWrapper implements Parcelable {
    public String module;
    public String monitorPoint;
    public String transactionId;
    public Integer eventId;

    public static final Parcelable.Creator<ContextWrapper> CREATOR = new Parcelable.Creator<ContextWrapper>() {
        @Override
        public ContextWrapper createFromParcel(Parcel in) {
            ContextWrapper transaction = new ContextWrapper();
            transaction.eventId = in.readInt();
            transaction.module = in.readString();
            transaction.monitorPoint = in.readString();
            transaction.transactionId = in.readString();
            return transaction;
        }

        @Override
        public ContextWrapper[] newArray(int size) {
            return new ContextWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventId == null ? 0 : eventId);
        dest.writeString(module);
        dest.writeString(monitorPoint);
        dest.writeString(transactionId);
    }
}
