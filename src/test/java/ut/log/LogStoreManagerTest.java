/*
 * Fills LogStoreManager through its pending list and flush(), queries and deletes the stored rows,
 * then runs a LogCleanupTask. The cleanup drops rows older than three days and trims the table to
 * 8000 rows by oldest _id. Rows written by flush persist for the rest of the test, so each step
 * depends on the rows left by the one before.
 */
package ut.log;

import static org.junit.Assert.assertEquals;

import app.AppContext;
import java.util.ArrayList;
import java.util.List;
import model.LogRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogStoreManagerTest {

    /**
     * time is an epoch-millisecond string; the tests use offsets from now to fix the query order
     * and the age checks.
     */
    private static LogRecord record(String eventId, long time) {
        LogRecord record = new LogRecord();
        record.eventId = eventId;
        record.priority = "3";
        record.content = "c" + eventId;
        record.time = String.valueOf(time);
        record.index = "";
        return record;
    }

    @Test
    public void logsAreStoredQueriedDeletedAndTrimmedPastTheLimit() {
        AppContext.init(RuntimeEnvironment.getApplication());
        LogStoreManager manager = new LogStoreManager();
        long now = System.currentTimeMillis();
        manager.pending.add(record("2101", now + 2));
        manager.pending.add(record("6005", now + 1));
        manager.pending.add(record("19999", now + 3));
        // The pending records are written only on flush(), and queryLogs reads only what has been
        // written.
        manager.flush();

        List<LogRecord> logs = manager.queryLogs(10, null);
        assertEquals(3, logs.size());
        // Results come in time order, not in the order added: 6005 at now+1 comes before 2101 at
        // now+2.
        assertEquals("6005", logs.get(0).eventId);
        // The second argument is a where clause on the stored columns; null means all rows.
        assertEquals(1, manager.queryLogs(10, "eventId='2101'").size());
        // The "6005" row is deleted but not counted.
        assertEquals(1, manager.deleteLogs(new ArrayList<>(logs.subList(0, 2))));
        // After 6005 and 2101 are deleted, only 19999 is left.
        assertEquals("19999", ((LogRecord) manager.queryLogs(10, null).get(0)).eventId);

        for (int i = 0; i < 9100; i++) {
            manager.pending.add(record("2101", now + 10 + i));
        }
        manager.pending.add(record("old", now - 4L * 24 * 3600 * 1000));
        manager.flush();
        new LogCleanupTask(manager, 1).run();
        List<LogRecord> left = manager.queryLogs(20000, null);
        // Before cleanup there are 19999, the 9100 new rows and the old row, 9102 in all. Dropping
        // the old row leaves 9101. Trimming to 8000 removes 1101 by _id: 19999 and new rows 0 to
        // 1099. The first row left is therefore i = 1100.
        assertEquals(8000, left.size());
        // The oldest rows by _id go first, and the row older than three days is gone.
        assertEquals(String.valueOf(now + 10 + 1100), left.get(0).time);
    }
}
