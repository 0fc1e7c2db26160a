/*
 * Reads and writes the perf cache file as a map from key text to a two-element long array of count
 * and value. readMap returns an empty map when the file is missing, skips any line that does not
 * split into exactly a key and two numbers, and merges duplicate keys through putEntry. writeMap
 * overwrites the file with one line per key, in HashMap order. keyOf and parseRecord convert
 * between a record and its "id#name" key.
 */
package perfstore;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import perf.PerfRecord;

/**
 * The perf cache's line format: "id#name%%%count,value". Counts and values of the same key add up.
 */
public final class PerfCacheFormat {

    private PerfCacheFormat() {
    }

    public static String keyOf(PerfRecord record) {
        // An id of 0 or less, or a null or empty name, yields the empty string instead of a key.
        return record.id > 0 && !TextUtils.isEmpty(record.name) ? record.id + "#" + record.name : "";
    }

    public static PerfRecord parseRecord(String key) {
        // Splitting at the first "#" only keeps any later "#" in the name: "5#a#b" gives id 5 and
        // name "a#b", and with no "#" the name is null.
        String[] parts = key.split("#", 2);
        try {
            PerfRecord record = new PerfRecord();
            record.id = Integer.parseInt(parts[0]);
            record.name = parts.length > 1 ? parts[1] : null;
            return record;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static long[] parseTimes(String times) {
        String[] parts = times.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new long[] {Long.parseLong(parts[0].trim()), Long.parseLong(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void putEntry(HashMap<String, long[]> all, String key, long count, long value) {
        long[] old = all.get(key);
        // A new array is stored each time, so arrays handed out earlier stay unchanged: {2,40}
        // plus count 1 and value 5 becomes {3,45}.
        all.put(key, old == null ? new long[] {count, value} : new long[] {old[0] + count, old[1] + value});
    }

    public static HashMap<String, long[]> readMap(String path) throws IOException {
        HashMap<String, long[]> all = new HashMap<>();
        if (!new File(path).exists()) {
            return all;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split("%%%");
                long[] times = parts.length == 2 ? parseTimes(parts[1]) : null;
                if (times != null) {
                    putEntry(all, parts[0], times[0], times[1]);
                }
            }
        }
        return all;
    }

    public static void writeMap(String path, HashMap<String, long[]> all) throws IOException {
        try (Writer writer = new FileWriter(path)) {
            for (Map.Entry<String, long[]> entry : all.entrySet()) {
                writer.write(entry.getKey() + "%%%" + entry.getValue()[0] + "," + entry.getValue()[1] + "\n");
            }
        }
    }
}
