/*
 * Collects files from the app's MiPushLog folder whose last-modified time lies within the range
 * and streams them into a zip named after that range. The zip is deleted and null is returned when
 * the folder is missing, nothing matched, or any I/O error occurs, so callers only ever get a
 * complete archive.
 */
package app.bridge2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the push log files last changed between two dates into one zip under the cache folder;
 * null when there is none or packing fails.
 */
public final class LogCacheBuilder {
    public int cacheLevel = 2;

    public File build(Context context, Date start, Date end, File cacheRoot) {
        // listFiles returns null when the folder does not exist or cannot be read.
        File[] logs = new File(context.getFilesDir(), "MiPushLog").listFiles();
        if (logs == null) {
            return null;
        }
        // The name is built from the two times in milliseconds. For example, a start of 1000 and
        // an end of 2000 give 1000-2000.zip.
        File zip = new File(cacheRoot, start.getTime() + "-" + end.getTime() + ".zip");
        int packed = 0;
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File log : logs) {
                long modified = log.lastModified();
                // Both ends of the range are inclusive. Folders are skipped.
                if (!log.isFile() || modified < start.getTime() || modified > end.getTime()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(log.getName()));
                try (InputStream in = new FileInputStream(log)) {
                    // The file is copied through the shared 8 KB buffer until read returns -1 at
                    // end of file.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
                packed++;
            }
        } catch (IOException e) {
            // Any I/O error counts as nothing packed, so the partly written zip is removed below.
            packed = 0;
        }
        // This also covers a run where every file fell outside the range, which leaves an empty
        // archive.
        if (packed == 0) {
            zip.delete();
            return null;
        }
        return zip;
    }
}
