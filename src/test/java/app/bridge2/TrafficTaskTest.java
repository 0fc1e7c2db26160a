/*
 * Merges two traffic records under TrafficTask.lock, runs TrafficTask kind 1, and reads back what
 * it wrote to the traffic table. The records share package, tag, network type and direction, and
 * they must end up as a single row.
 */
package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrafficTaskTest {

    @Test
    public void flushWritesTheMergedRecordsAsTheRecorderFilledThem() {
        Context context = RuntimeEnvironment.getApplication();
        TrafficRecord first = record(1000, 100);
        TrafficRecord close = record(3000, 50);
        synchronized (TrafficTask.lock) {
            TrafficTask.mergeRecord(first);
            TrafficTask.mergeRecord(close);
        }

        new TrafficTask(1, context).run();

        assertTrue(TrafficTask.pendingRecords.isEmpty());
        try (Cursor row = TrafficTask.dbHelper.getReadableDatabase().rawQuery(
                "SELECT package_name, message_ts, bytes, rcv, imsi FROM traffic", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("com.example.other", row.getString(0));
            // The row keeps the first record's timestamp, 1000, and sums the bytes: 100 + 50 =
            // 150.
            assertEquals(1000, row.getLong(1));
            assertEquals(150, row.getLong(2));
            // rcv is 1, matching direction 1, and imsi holds the records' tag.
            assertEquals(1, row.getInt(3));
            assertEquals("tag", row.getString(4));
        }
    }

    private static TrafficRecord record(long timestamp, long bytes) {
        TrafficRecord record = new TrafficRecord();
        record.packageName = "com.example.other";
        record.tag = "tag";
        record.networkType = 1;
        record.direction = 1;
        record.timestamp = timestamp;
        record.bytes = bytes;
        return record;
    }
}
