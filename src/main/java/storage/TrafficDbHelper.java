/*
 * Creates the traffic table when the database file is first opened, through
 * SQLiteOpenHelper.onCreate; onUpgrade changes nothing, so a version bump keeps the existing table
 * as it is.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The traffic statistics database: one table of per-package byte counts. */
public final class TrafficDbHelper extends SQLiteOpenHelper {
    /**
     * One object shared by every helper instance, for callers to synchronise database access on.
     */
    public static final Object lock = new Object();

    public TrafficDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE traffic (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT, message_ts INTEGER,"
                + " network_type INTEGER, bytes INTEGER, rcv INTEGER, imsi TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
