/*
 * Keeps the log table in SQLite and counts the open handles to it. Callers get a database from
 * getWritableDatabase, which increments counter, and give it back through closeDatabase, which
 * decrements it. When the count reaches zero, dbFactory is handed to TaskScheduler's background
 * thread. counter and dbFactory must be assigned before the first open, because both are used
 * directly.
 */
package ut.log;

import android.content.Context;
import android.database.Cursor;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.bridge2.DbFactory;

import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger2;
import util.TaskScheduler;

/**
 * Opens "ut.db" with its table "log". counter holds how many callers have the database open;
 * when the last one closes it, dbFactory is scheduled to close the database unless it was
 * opened again meanwhile.
 */
public final class LogDatabaseHelper extends SQLiteOpenHelper {
    public static final DefaultDatabaseErrorHandler errorHandler = new DefaultDatabaseErrorHandler();
    public AtomicInteger counter;
    public DbFactory dbFactory;

    public LogDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DefaultDatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call harmless; every column except _id is TEXT, so time
        // and priority are stored as strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS log (_id INTEGER PRIMARY KEY AUTOINCREMENT, eventId TEXT, priority TEXT, content TEXT, time TEXT, _index TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards the table with all its rows, then rebuilds it empty.
        db.execSQL("DROP TABLE IF EXISTS log");
        onCreate(db);
    }

    /**
     * Null when the database cannot be opened; callers log "db is null" then.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        try {
            SQLiteDatabase db = super.getWritableDatabase();
            // Counted only after a successful open, so a failed open leaves counter unchanged.
            counter.incrementAndGet();
            return db;
        } catch (Throwable t) {
            Logger2.error("UTSqliteLogStore", "open db", t);
            return null;
        }
    }

    public synchronized void closeDatabase(SQLiteDatabase db) {
        // A null db, as returned by a failed open, is ignored, so it never lowers the count.
        if (db != null && counter.decrementAndGet() == 0) {
            TaskScheduler.get().schedule(dbFactory);
        }
    }

    public void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
