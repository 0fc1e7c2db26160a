/*
 * Runs one of two maintenance jobs on the "log" table of a LogStoreManager, picked by the kind
 * fixed at construction. The cleanup job has three steps, and each opens and closes its own
 * writable database through the manager's store delegate: an age-based delete, a row count, then a
 * trim of the oldest rows by _id. The first two steps hold the store's monitor, the same lock
 * LogStoreManager's query and delete methods take. Errors thrown inside each step's try block are
 * swallowed.
 */
package ut.log;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.convert.PluginHandler;

import java.util.Calendar;

import logging.Logger2;

public final class LogCleanupTask implements Runnable
{
	public LogCleanupTask(LogStoreManager manager, int i)
	{
		kind = i;
		this.manager = manager;
	}

	// Kind 0 flushes the pending logs; any other kind drops logs older than three days
	// and trims the table once it holds more than 9000 rows.
	@Override
	public final void run()
	{
		switch(kind)
		{
		case 0:
			manager.flush();
			return;

		default:
			// Stays 0 if the count query fails or the database is null, and then no trimming
			// happens.
			int limit = 0;
			Calendar calendarInstance = Calendar.getInstance();
			// The cutoff is the current time minus three calendar days, in epoch milliseconds, and
			// rows whose time is less than it are deleted.
			calendarInstance.add(Calendar.DATE, -3);
			long timeInMillis = calendarInstance.getTimeInMillis();
			PluginHandler pluginHandle = manager.store;
			String time = String.valueOf(timeInMillis);
			synchronized(pluginHandle)
			{
				SQLiteDatabase db = ((LogDatabaseHelper)pluginHandle.delegate).getWritableDatabase();
				if(db != null)
                    try {
                        db.delete("log", "time < ?", new String[]{String.valueOf(time)});
                    } catch (Throwable t) {
                    } finally {
                        ((LogDatabaseHelper)pluginHandle.delegate).closeDatabase(db);
                    }
				else
					Logger2.debug("UTSqliteLogStore", new Object[] {
						"db is null"
					});
			}
			PluginHandler pluginHandle1 = manager.store;
			synchronized(pluginHandle1)
			{
				SQLiteDatabase sqlitedatabase = ((LogDatabaseHelper)pluginHandle1.delegate).getWritableDatabase();
				if(sqlitedatabase != null)
				{
					Cursor cursor = null;
                    try {
                        // The count read here decides whether the trim step below runs at all.
                        cursor = sqlitedatabase.rawQuery("SELECT count(*) FROM log", null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            limit = cursor.getInt(0);
                        }
                    } catch (Throwable t) {
                    } finally {
                        ((LogDatabaseHelper)pluginHandle1.delegate).closeCursor(cursor);
                        ((LogDatabaseHelper)pluginHandle1.delegate).closeDatabase(sqlitedatabase);
                    }
                }
				else
					Logger2.debug("UTSqliteLogStore", new Object[] {
						"db is null"
					});
			}
			if(limit > 9000)
			{
				int limit2 = limit;
				if(limit2 > 9000)
				{
					// Keeps the newest 8000 rows. For example, a count of 9500 gives 1500, so the
					// 1500 rows with the lowest _id are removed.
					limit2 -= 8000;
					LogDatabaseHelper logDatabaseHelper = (LogDatabaseHelper)manager.store.delegate;
					if(limit2 > 0)
					{
						SQLiteDatabase sqlitedatabase2 = logDatabaseHelper.getWritableDatabase();
						if(sqlitedatabase2 != null)
						{
                            try {
                                // Ascending _id order picks the earliest inserted rows. Unlike the
                                // two steps above, this step does not take the store's monitor.
                                sqlitedatabase2.execSQL(String.format(
                                        "DELETE FROM log where _id in ( select _id from log  ORDER BY _id ASC LIMIT %d )", limit2));
                            } catch (Throwable t) {
                            } finally {
                                logDatabaseHelper.closeDatabase(sqlitedatabase2);
                            }
                        }
						else
							Logger2.debug("UTSqliteLogStore", new Object[] {
								"db is null"
							});
					}
				}
			}
			return;
		}
	}

	public final int kind;
	public final LogStoreManager manager;
}
