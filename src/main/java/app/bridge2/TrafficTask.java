package app.bridge2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import storage.TrafficDbHelper;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * kind 0 runs payload as a DbFactory. Any other kind treats payload as a Context and writes
 * pending traffic records to the database.
 */
public final class TrafficTask extends Task {

    public final int kind;
    public final Object payload;

    public TrafficTask(int tag, Object data) {
        this.kind = tag;
        this.payload = data;
    }

    @Override
    public final void run2() {
        switch (kind) {
            case 0: {
                ((DbFactory) payload).run();
                return;
            }
            default: {
                ArrayList arrayList;
                // Copy and clear under the lock so producers are not held during the database
                // write. Records added afterwards wait for the next run, and copied records are
                // not put back if the write fails.
                synchronized (StatsLogger.lock) {
                    arrayList = new ArrayList(StatsLogger.pending);
                    StatsLogger.pending.clear();
                }
                Context ctx = (Context) payload;
                try {
                    // The helper is created lazily under this lock so only one instance is built.
                    synchronized (TrafficDbHelper.lock) {
                        if (StatsLogger.sink == null) {
                            StatsLogger.sink = new TrafficDbHelper(ctx, "traffic.db", (SQLiteDatabase.CursorFactory) null, 1);
                        }
                        SQLiteDatabase db = StatsLogger.sink.getWritableDatabase();
                        // All inserts share one transaction. If setTransactionSuccessful is not
                        // reached, endTransaction rolls everything back.
                        db.beginTransaction();
                        try {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                TrafficRecord r = (TrafficRecord) it.next();
                                ContentValues v = new ContentValues();
                                v.put("package_name", r.packageName);
                                v.put("message_ts", r.messageTs);
                                v.put("network_type", Integer.valueOf(r.networkType));
                                v.put("bytes", r.bytes);
                                v.put("rcv", Integer.valueOf(r.received));
                                v.put("imsi", r.imsi);
                                db.insert("traffic", (String) null, v);
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    }
                } catch (Throwable t) {
                    Logger2.logThrowable(t);
                }
            }
        }
    }
}
