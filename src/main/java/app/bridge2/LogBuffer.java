/*
 * Log lines are appended to the static logs list. The static flush later writes them all to one
 * file and empties the list. The buffer argument to flush is not used.
 */
package app.bridge2;

import android.util.Pair;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The push SDK's file log: lines wait in logs (with their errors) until flush appends them to
 * log.txt in dir; while dir is unset they stay in memory.
 */
public final class LogBuffer {
    /**
     * A synchronized list locks each call on its own, but iterating it requires holding its lock
     * by hand, as flush does.
     */
    public static final List<Pair<String, Throwable>> logs = Collections.synchronizedList(new ArrayList<>());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aaa", Locale.US);
    /**
     * While dir is null, flush returns at once and lines keep accumulating in memory.
     */
    public static File dir;

    public final String tag;

    public LogBuffer(String tag) {
        this.tag = tag;
    }

    public static void flush(LogBuffer buffer) throws IOException {
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        // Holding the lock across both the write and the clear keeps another thread from adding a
        // line in between. Without it, such a line would be cleared without ever being written.
        synchronized (logs) {
            // true opens the file in append mode, so earlier flushes are kept.
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "log.txt"), true))) {
                for (Pair<String, Throwable> line : logs) {
                    out.println(line.first);
                    if (line.second != null) {
                        line.second.printStackTrace(out);
                    }
                }
            }
            // If opening the file throws, this line is never reached and the lines remain for the
            // next flush.
            logs.clear();
        }
    }
}
