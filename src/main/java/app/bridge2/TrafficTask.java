/*
 * Collects per-package traffic byte counts into an in-memory batch and writes batches to a SQLite
 * table. recordTraffic scales the byte count, builds a record and merges it into pendingRecords
 * under lock. The first record added to an empty batch posts a delayed runnable through the shared
 * handler holder. run2 with a nonzero kind snapshots and clears the batch, then inserts every
 * record in one transaction; kind 0 instead runs a DbFactory payload. networkType is cached in a
 * static field shared by all calls.
 */
package app.bridge2;

import android.content.ContentValues;
import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.database.sqlite.SQLiteDatabase;

import storage.TrafficDbHelper;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TrafficTask extends Task {
    public static final HandlerHolder handlerHolder = new HandlerHolder(0);
    /**
     * -1 means not yet known. recordTraffic fills it from the active network and keeps it once it
     * is no longer -1.
     */
    public static volatile int networkType = -1;
    /**
     * Time of the previous upstream active call, seeded at class load.
     */
    public static long lastTime = System.currentTimeMillis();
    public static final Object lock = new Object();
    public static final List pendingRecords = Collections.synchronizedList(new ArrayList<>());
    public static final String networkTag;
    public static TrafficDbHelper dbHelper;

    static {
        networkTag = "";
        dbHelper = null;
    }

    // Adds the bytes to a pending record of the same kind within 5 s, or queues a new one.
    public static void mergeRecord(TrafficRecord record) {
        // Each pending record is compared in turn, and the first match absorbs the bytes while
        // keeping its own timestamp. For example, with records at 0, 4000 and 8000 ms, the second
        // merges into the first, but the third starts a new record because 8000 is more than 5000
        // from 0.
        List records = TrafficTask.pendingRecords;
        for (TrafficRecord existing : (List<TrafficRecord>) records) {
            if (TextUtils.equals(record.packageName, existing.packageName) && TextUtils.equals(record.tag, existing.tag)
                    && record.networkType == existing.networkType && record.direction == existing.direction
                    && Math.abs(record.timestamp - existing.timestamp) <= 5000L) {
                existing.bytes += record.bytes;
                return;
            }
        }
        records.add(record);
    }

    public static void recordTraffic(Context context, String packageName, long bytes, boolean upstream, boolean active, long timestamp) {
        // Resolved lazily; with no active network it stays -1 and is tried again on the next call.
        if (TrafficTask.networkType == -1) {
            NetworkInfo info = NetworkUtils.getActiveNetwork();
            TrafficTask.networkType = info == null ? -1 : info.getType();
        }
        int type = TrafficTask.networkType;
        long adjusted;
        if (upstream && active) {
            long previous = TrafficTask.lastTime;
            // lastTime is replaced before the gap test, so the gap is always measured from the
            // immediately preceding upstream active call.
            TrafficTask.lastTime = timestamp;
            // After more than 30 s since the previous call, a large amount is counted twice.
            if (timestamp - previous > 30000L && bytes > 1024L) {
                // For example, 2000 bytes arriving 40000 ms after the previous upstream active
                // call is stored as 4000.
                adjusted = bytes * 2L;
            } else {
                // Otherwise the count is scaled by 13/10 on network type 0
                // (ConnectivityManager.TYPE_MOBILE) and by 11/10 on any other type, using long
                // division, so 1000 bytes gives 1300 or 1100.
                adjusted = bytes * (type == 0 ? 13 : 11) / 10L;
            }
        } else {
            adjusted = bytes * (type == 0 ? 13 : 11) / 10L;
        }
        // A record is kept only when the calling context's own package is the compared package
        // name and the reported package is a different, non-empty one. Otherwise the adjusted
        // count is dropped.
        if (context != null && !TextUtils.isEmpty(packageName) && "com.xiaomi.xmsf".equals(context.getPackageName())
                && !"com.xiaomi.xmsf".equals(packageName)) {
            if (TrafficTask.networkType == -1) {
                NetworkInfo info = NetworkUtils.getActiveNetwork();
                TrafficTask.networkType = info == null ? -1 : info.getType();
            }
            int currentType = TrafficTask.networkType;
            // Without a known network type, nothing is queued or scheduled.
            if (-1 != currentType) {
                boolean empty;
                synchronized (TrafficTask.lock) {
                    // Emptiness is read under the same lock as the merge and as run2's clear, so
                    // only one caller per batch sees an empty list and schedules the delayed
                    // runnable.
                    empty = pendingRecords.isEmpty();
                    String tag;
                    // Only type 0 records carry networkTag; every other type gets an empty tag.
                    if (currentType == 0) {
                        synchronized (TrafficTask.class) {
                            tag = TrafficTask.networkTag;
                            if (TextUtils.isEmpty(tag)) {
                                tag = "";
                            }
                        }
                    } else {
                        tag = "";
                    }
                    TrafficRecord record = new TrafficRecord();
                    record.packageName = packageName;
                    record.timestamp = timestamp;
                    record.networkType = currentType;
                    record.direction = upstream ? 1 : 0;
                    record.tag = tag;
                    record.bytes = adjusted;
                    mergeRecord(record);
                }
                // The first queued record schedules a delayed flush.
                if (empty) {
                    HandlerHolder holder = handlerHolder;
                    ContextRunnable flushTask = new ContextRunnable(1, context);
                    // The 5000 ms delay lets records arriving in that window merge into the same
                    // batch without scheduling again.
                    holder.handler.postDelayed(new SwitchRunnable(0, holder, flushTask), 5000L);
                    return;
                }
            }
        }
    }

    /**
     * Selects run2's branch: 0 runs the payload as a DbFactory, and any other value treats it as a
     * Context and writes out the pending records.
     */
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
                synchronized (TrafficTask.lock) {
                    // Copying and clearing under lock lets recordTraffic start a fresh batch while
                    // the database write runs outside this lock.
                    arrayList = new ArrayList(TrafficTask.pendingRecords);
                    TrafficTask.pendingRecords.clear();
                }
                Context ctx = (Context) payload;
                try {
                    synchronized (TrafficDbHelper.lock) {
                        if (TrafficTask.dbHelper == null) {
                            // The helper is created once, lazily, under TrafficDbHelper.lock, for
                            // database traffic.db at version 1.
                            TrafficTask.dbHelper = new TrafficDbHelper(ctx, "traffic.db", (SQLiteDatabase.CursorFactory) null, 1);
                        }
                        SQLiteDatabase db = TrafficTask.dbHelper.getWritableDatabase();
                        // All inserts share one transaction. endTransaction in finally commits
                        // only if setTransactionSuccessful was reached; otherwise the whole batch
                        // is rolled back.
                        db.beginTransaction();
                        try {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                TrafficRecord r = (TrafficRecord) it.next();
                                ContentValues v = new ContentValues();
                                v.put("package_name", r.packageName);
                                v.put("message_ts", r.timestamp);
                                v.put("network_type", Integer.valueOf(r.networkType));
                                v.put("bytes", r.bytes);
                                v.put("rcv", Integer.valueOf(r.direction));
                                v.put("imsi", r.tag);
                                db.insert("traffic", (String) null, v);
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    }
                } catch (Throwable t) {
                    // Failures inside the database block are logged and not rethrown.
                    Logger2.logThrowable(t);
                }
            }
        }
    }
}
