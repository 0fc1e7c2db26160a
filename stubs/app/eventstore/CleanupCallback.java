package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for datatransport's clean-up transaction: deletes events older than the cutoff. */
public final class CleanupCallback implements EventStore.Transaction {
    public final EventStore store;
    public final long cutoff;

    public CleanupCallback(EventStore store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    @Override
    public Object apply(SQLiteDatabase database) {
        return database.delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
