/*
 * Lazily creates one manager that owns the SQLite "log" table in ut.db, buffers records in a
 * pending list, and reads or deletes stored records on demand. The constructor wires a
 * PluginHandler to a LogDatabaseHelper, loads configuration and schedules a cleanup task, so the
 * first getInstance call also starts a table cleanup. flush moves buffered records into the store.
 * queryLogs and deleteLogs each open a writable database per call and close it before returning.
 * Both synchronize on the store object, the same lock the cleanup task's delete and count steps
 * take, so those operations never overlap.
 */
package ut.log;

import app.bridge2.DbFactory;

import android.content.Context;
import android.database.Cursor;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.convert.PluginHandler;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.AppContext;
import config.ConfigManager;

import logging.Logger2;
import util.TaskScheduler;

import model.LogRecord;

public final class LogStoreManager
{
	public LogStoreManager()
	{
		pending = new CopyOnWriteArrayList();
		new LogCleanupTask(this, 0);
		Context context = AppContext.context;
		PluginHandler handler = new PluginHandler(20, false);
		DefaultDatabaseErrorHandler errorHandler = LogDatabaseHelper.errorHandler;
		// Opens "ut.db" at schema version 2 with the helper's shared error handler.
		LogDatabaseHelper helper = new LogDatabaseHelper(context, "ut.db", null, 2, errorHandler);
		helper.counter = new AtomicInteger();
		// The counter and factory are set on the helper before it is assigned to store, so they
		// are in place before any database call goes through the handler.
		helper.dbFactory = new DbFactory(24, helper);
		handler.delegate = helper;
		store = handler;
		ConfigManager.instance.load();
		// Scheduled once per manager construction. The task reads store, so store must be assigned
		// before this line.
		TaskScheduler.get().schedule(new LogCleanupTask(this, 1));
	}

	/**
	 * Synchronized on the class, so concurrent first calls build only one manager and the
	 * constructor's side effects run once.
	 */
	public static synchronized LogStoreManager getInstance()
	{
		if(instance == null)
			instance = new LogStoreManager();
		return instance;
	}

	/**
	 * Locked on the manager so two flushes cannot interleave. The pending list is copied and
	 * cleared under its own monitor, and insertLogs runs after that monitor is released. Any
	 * failure, including one from insertLogs, is swallowed.
	 */
	public final synchronized void flush()
	{
        ArrayList arraylist = null;
        Logger2.debug("LogStoreMgr", new Object[] {
                "[store]"
        });
        try {
            synchronized (pending) {
                if (pending.size() > 0) {
                    arraylist = new ArrayList(pending);
                    pending.clear();
                }
            }
            if (arraylist != null && arraylist.size() > 0)
                store.insertLogs(arraylist);
        } catch (Throwable t) {
        }
	}

    /**
     * Deletes each record by its _id inside one transaction. It returns how many rows were
     * removed, not counting records whose eventId is "6005". The list must be non-null, and an
     * empty list returns 0 without opening the database. Example: with three records, where one id
     * is already gone and one removed record has eventId 6005, the result is 1 and isSuccess is
     * logged as false.
     */
    public final int deleteLogs(ArrayList arraylist)
    {
        boolean flag = false;
        int success = 0;
        Logger2.debug("LogStoreMgr", new Object[] {
                arraylist
        });
        PluginHandler pluginHandler = store;
        synchronized(pluginHandler)
        {
            if(arraylist.size() == 0)
                return 0;
            SQLiteDatabase sqlitedatabase = ((LogDatabaseHelper)pluginHandler.delegate).getWritableDatabase();
            if(sqlitedatabase != null) {
                try {
                    sqlitedatabase.beginTransaction();
                    // Turns false if any id deletes no rows. It feeds only the final log line, not
                    // the return value.
                    flag = true;
                    for (int i = 0; i < arraylist.size(); i++) {
                        String s = (new StringBuilder()).append("").append(((LogRecord) arraylist.get(i)).id).toString();
                        long l = sqlitedatabase.delete("log", "_id=?", new String[]{
                                s
                        });
                        if (l <= 0L) {
                            flag = false;
                            Logger2.debug("UTSqliteLogStore", new Object[]{
                                    "[delete]  ", Integer.valueOf(((LogRecord) arraylist.get(i)).id), " ret:", Long.valueOf(l)
                            });
                        } else {
                            if (!"6005".equalsIgnoreCase(((LogRecord) arraylist.get(i)).eventId))
                                success++;
                        }
                    }

                } finally {
                    try {
                        // The transaction is marked successful even if some deletes matched
                        // nothing, so every delete that did match is committed.
                        sqlitedatabase.setTransactionSuccessful();
                    } catch (Throwable throwable2) {
                    }
                    try {
                        sqlitedatabase.endTransaction();
                    } catch (Throwable throwable1) {
                    }
                    ((LogDatabaseHelper) pluginHandler.delegate).closeDatabase(sqlitedatabase);
                }
            } else {
                Logger2.debug("UTSqliteLogStore", new Object[]{
                        "db is null"
                });
            }
            Logger2.debug("UTSqliteLogStore", new Object[]{
                    "delete ", Integer.valueOf(arraylist.size()), " isSuccess:", Boolean.valueOf(flag)
            });
            return success;
        }

    }

    /**
     * Returns up to i records, oldest time first. When s is non-empty it is appended verbatim as a
     * SQL WHERE clause. An i of zero or less gives an empty list without opening the database. A
     * null database gives an empty list, and a query error gives the records read before the
     * failure.
     */
    public final ArrayList queryLogs(int i, String s)
    {
        ArrayList arraylist = null;
        PluginHandler pluginHandler = store;
        synchronized(pluginHandler)
        {
            try
            {
                if(i <= 0)
                {
                    arraylist = new ArrayList();
                }
                else
                {
                    arraylist = new ArrayList(i);
                    SQLiteDatabase sqlitedatabase = ((LogDatabaseHelper)pluginHandler.delegate).getWritableDatabase();
                    if(sqlitedatabase != null)
                    {
                        Object aobj[];
                        Cursor cursor;
                        StringBuilder stringbuilder = new StringBuilder("SELECT * FROM log");
                        if(!TextUtils.isEmpty(s))
                            stringbuilder.append(" WHERE ").append(s);
                        // With i=50 and s="priority=3", the statement becomes SELECT * FROM log
                        // WHERE priority=3 ORDER BY time ASC  LIMIT 50.
                        s = stringbuilder.append(" ORDER BY time ASC ").append(" LIMIT ").append((new StringBuilder()).append("").append(i).toString()).toString();
                        aobj = (new Object[] {
                                (new StringBuilder()).append("sql:").append(s).toString()
                        });
                        Logger2.debug("UTSqliteLogStore", aobj);
                        cursor = null;
                        try {
                            cursor = sqlitedatabase.rawQuery(s, null);
                            if(cursor != null)
                                while(cursor.moveToNext())
                                {
                                    LogRecord logRecord = new LogRecord();
                                    // Defaults that the column reads below overwrite. Only index
                                    // can keep its default.
                                    logRecord.priority = "3";
                                    logRecord.time = null;
                                    logRecord.index = "";
                                    Logger2.debug("UTSqliteLogStore", new Object[] {
                                            "pos", Integer.valueOf(cursor.getPosition()), "count", Integer.valueOf(cursor.getCount())
                                    });
                                    logRecord.id = cursor.getInt(cursor.getColumnIndex("_id"));
                                    logRecord.eventId = cursor.getString(cursor.getColumnIndex("eventId"));
                                    logRecord.priority = cursor.getString(cursor.getColumnIndex("priority"));
                                    logRecord.content = cursor.getString(cursor.getColumnIndex("content"));
                                    logRecord.time = cursor.getString(cursor.getColumnIndex("time"));
                                    try
                                    {
                                        // Read in its own try, so if this column cannot be read
                                        // the row is still added with index left as the empty
                                        // string.
                                        logRecord.index = cursor.getString(cursor.getColumnIndex("_index"));
                                    }
                                    catch(Throwable throwable2) { }
                                    arraylist.add(logRecord);
                                }
                        }
                        catch(Throwable throwable1)
                        {
                            Logger2.error("UTSqliteLogStore", new Object[] {
                                    "[get]", throwable1
                            });
                        }
                        finally
                        {
                            ((LogDatabaseHelper)pluginHandler.delegate).closeCursor(cursor);
                            ((LogDatabaseHelper)pluginHandler.delegate).closeDatabase(sqlitedatabase);
                        }
                    } else {
                        Logger2.debug("UTSqliteLogStore", new Object[]{
                                "db is null"
                        });
                    }
                }
            } catch (Throwable t) {
            }
        }
        Logger2.debug("LogStoreMgr", new Object[] {
                "[get]", arraylist
        });
        return arraylist;

    }

	/**
	 * Backs getInstance and is assigned only under the class lock.
	 */
	public static LogStoreManager instance = null;
	public static final Object lock = null;
	/**
	 * Buffer drained by flush. Its monitor guards the copy-and-clear step.
	 */
	public final CopyOnWriteArrayList pending;
	/**
	 * Handler whose delegate is the LogDatabaseHelper. Its monitor serializes queryLogs,
	 * deleteLogs and the cleanup task's first two steps.
	 */
	public final PluginHandler store;

}
