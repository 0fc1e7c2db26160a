package app.eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for datatransport's SQLiteEventStore: the event database, its clock and retention. The
 * code hands it a cursor function or a transaction as an Object.
 */
public class EventStore {
    /** A function of a cursor. */
    public interface CursorFunction {
        Object apply(Cursor cursor);
    }

    /** A function run inside one transaction. */
    public interface Transaction {
        Object apply(SQLiteDatabase database);
    }

    /** The store's clock. */
    public interface Clock {
        long now();
    }

    /** The store's settings. */
    public static class Config {
        public long retentionMs = 7L * 24 * 60 * 60 * 1000;
    }

    public final Clock clock = System::currentTimeMillis;
    public final Config config = new Config();
    private final SQLiteOpenHelper helper;

    public EventStore(Context context) {
        // Tables get only the columns read here, and onUpgrade does nothing; datatransport creates
        // fuller tables and migrates older schemas.
        helper = new SQLiteOpenHelper(context, "com.google.android.datatransport.events", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, timestamp_ms INTEGER)");
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase database() {
        // Opens the database directly; datatransport retries a locked database until a timeout.
        return helper.getWritableDatabase();
    }

    public static Object withCursor(Cursor cursor, Object function) {
        try {
            return ((CursorFunction) function).apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object runInTransaction(Object transaction) {
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            Object result = ((Transaction) transaction).apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
