package app.eventstore;

import android.database.Cursor;

import app.metrics.MetricsReport;

import java.util.HashMap;

/**
 * Stand-in for datatransport's reader of dropped-event rows (log source, reason, count): sums the
 * counts by log source into counts and reports them.
 */
public final class DroppedEventsReader implements EventStore.CursorFunction {
    public final EventStore store;
    public final HashMap<Object, Object> counts;
    public final Object builder;
    public final int kind;

    public DroppedEventsReader(EventStore store, HashMap<Object, Object> counts, Object builder, int kind) {
        this.store = store;
        this.counts = counts;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            Object old = counts.get(source);
            counts.put(source, (old == null ? 0L : (Long) old) + cursor.getLong(2));
        }
        return new MetricsReport(counts);
    }
}
