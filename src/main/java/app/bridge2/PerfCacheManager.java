/*
 * Moves performance timing records between in-memory maps and files under the app's files
 * directory. savePerfData writes each group in pendingPerf into a numbered file under files/perf,
 * merging it with what the file already holds. upload reads every file in files/perfUploading back
 * into entries and passes them to CipherConstants.saveList. Both sides take an exclusive FileLock
 * on a sibling ".lock" file around each read or write, so other holders of the same lock wait.
 */
package app.bridge2;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import logging.Logger2;
import perf.PerfKeyBase;
import perf.PerfRecord;
import perfstore.PerfCacheFormat;
import upload.UploadTask;

public final class PerfCacheManager implements UploadTask {
    public final Context context;
    /**
     * Maps a group key to a HashMap whose values are PerfKeyBase records; savePerfData writes
     * these out and then clears the map.
     */
    public HashMap pendingPerf;

    public PerfCacheManager(Context context) {
        this.context = context;
    }

    @Override
    public void upload() {
        Context ctx = this.context;
        StorageUtils.prepareDir(ctx, "perf", "perfUploading");
        // Filter mode 1 leaves out empty names and ".lock" files, so lock files lying next to data
        // files are not read as data.
        File[] files = (new File(ctx.getFilesDir(), "perfUploading")).listFiles(new CacheFileFilter(1));
        if (files != null && files.length > 0) {
            for (File cacheFile : files) {
                if (cacheFile != null) {
                    String path = cacheFile.getAbsolutePath();
                    ArrayList cacheList = new ArrayList();
                    // Existence is checked again here; a file that vanished after listing is not
                    // read, but the delete and an empty saveList call below still run.
                    if (!TextUtils.isEmpty(path) && (new File(path)).exists()) {
                        File lockFile = null;
                        RandomAccessFile raf = null;
                        FileLock fl = null;
                        BufferedReader reader = null;

                        try {
                            lockFile = new File(path + ".lock");
                            CodecUtil.ensureFile(lockFile);
                            raf = new RandomAccessFile(lockFile, "rw");
                            fl = raf.getChannel().lock();
                            reader = new BufferedReader(new FileReader(path));

                            while (true) {
                                String line;
                                if ((line = reader.readLine()) == null) {
                                    break;
                                }

                                // Each line holds a record and its times, separated by "%%%".
                                PerfRecord record = null;
                                String[] arr = line.split("%%%");
                                // Lines with fewer than two parts or an empty first or second part
                                // are skipped; any parts after the second are ignored.
                                if (arr.length >= 2 && !TextUtils.isEmpty(arr[0]) && !TextUtils.isEmpty(arr[1])) {
                                    String recordStr = arr[0];
                                    String timeStr = arr[1];
                                    record = PerfCacheFormat.parseRecord(recordStr);
                                    long[] times;
                                    // times[0] and times[1] become the start and end times; if the
                                    // record or its times fail to parse, the whole line is
                                    // dropped.
                                    if (record != null && (times = PerfCacheFormat.parseTimes(timeStr)) != null) {
                                        record.startTime = times[0];
                                        record.endTime = times[1];
                                    } else {
                                        record = null;
                                    }

                                    if (record != null) {
                                        cacheList.add(record.toEntry());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception stops reading this file, but the entries already
                            // collected are still saved below.
                            Logger2.error(e);
                        } finally {
                            if (fl != null && fl.isValid()) {
                                try {
                                    fl.release();
                                } catch (IOException e) {
                                    Logger2.error(e);
                                }
                            }

                            CodecUtil.closeQuietly(raf);
                            CodecUtil.closeQuietly(reader);
                            if (lockFile != null) {
                                lockFile.delete();
                            }
                        }
                    }

                    // The data file is deleted whether or not it parsed fully, so a file that
                    // failed midway is not read again; saveList runs once per file, even with an
                    // empty list.
                    cacheFile.delete();
                    CipherConstants.saveList(ctx, cacheList);
                }
            }
        }
    }

    public void savePerfData() {
        if (pendingPerf != null) {
            if (pendingPerf.size() > 0) {
                String key;
                for (Iterator iterator = pendingPerf.keySet().iterator(); iterator.hasNext(); ) {
                    key = (String) iterator.next();
                    HashMap map = (HashMap) pendingPerf.get(key);
                    if (map != null && map.size() > 0) {
                        int size = map.size();
                        PerfKeyBase[] records = new PerfKeyBase[size];
                        map.values().toArray(records);
                        // The first value's id and name decide the file name for the whole group:
                        // id 7 and name "cpu" give "7#cpu", while an id of 0 or less or an empty
                        // name gives an empty name.
                        PerfKeyBase keyBase = records[0];
                        int id = keyBase.id;
                        String name = keyBase.name;
                        key = id > 0 && !TextUtils.isEmpty(name) ? id + "#" + name : "";
                        Context ctx = this.context;
                        File perfDir = new File(ctx.getFilesDir(), "perf");
                        if (!perfDir.exists()) {
                            perfDir.mkdirs();
                        }

                        perfDir = new File(perfDir, key);
                        String cpuPath = perfDir.getAbsolutePath();
                        String finalPath = null;

                        // Pick the first of up to 20 numbered files that is free to use.
                        if (!TextUtils.isEmpty(cpuPath)) {
                            // With key "7#cpu" the candidates run from ".../perf/7#cpu0" to
                            // ".../perf/7#cpu19"; if StorageUtils.isPathFree accepts none,
                            // finalPath stays null and the group is not written.
                            for (int i = 0; i < 20; ++i) {
                                String seg = cpuPath + String.valueOf(i);
                                if (StorageUtils.isPathFree(ctx, seg)) {
                                    finalPath = seg;
                                    break;
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(finalPath)
                                && size > 0
                                && !TextUtils.isEmpty(finalPath)) {
                            RandomAccessFile raf = null;
                            FileLock fl = null;

                            try {
                                File lockFile = new File(finalPath + ".lock");
                                CodecUtil.ensureFile(lockFile);
                                raf = new RandomAccessFile(lockFile, "rw");
                                fl = raf.getChannel().lock();
                                // Existing contents are read under the lock and merged, so entries
                                // already in the file remain unless putEntry replaces them.
                                HashMap all = PerfCacheFormat.readMap(finalPath);

                                for (int i = 0; i < size; ++i) {
                                    PerfKeyBase record = records[i];
                                    if (record != null) {
                                        // Every value is cast to PerfRecord; a value of another
                                        // type throws, which the catch below turns into a skipped
                                        // write for this group.
                                        String recordKey = PerfCacheFormat.keyOf((PerfRecord) record);
                                        long t1 = ((PerfRecord) record).startTime;
                                        long t2 = ((PerfRecord) record).endTime;
                                        // A record needs a non-empty key, a start time above 0 and
                                        // an end time of 0 or more; the rest are left out.
                                        if (!TextUtils.isEmpty(recordKey)
                                                && t1 > 0L
                                                && t2 >= 0L) {
                                            PerfCacheFormat.putEntry(all, recordKey, t1, t2);
                                        }
                                    }
                                }

                                PerfCacheFormat.writeMap(finalPath, all);
                            } catch (Throwable e) {
                                // Any failure, including in readMap or writeMap, only logs a
                                // warning and the group is not retried.
                                Logger2.warn("failed to write perf to file ");
                            } finally {
                                if (fl != null && fl.isValid()) {
                                    try {
                                        fl.release();
                                    } catch (IOException e) {
                                        Logger2.error(e);
                                    }
                                }

                                CodecUtil.closeQuietly(raf);
                            }
                        }
                    }
                }

            }
            // The map is cleared after every group has been tried, so groups that failed to write
            // are dropped as well.
            pendingPerf.clear();
        }
    }
}
