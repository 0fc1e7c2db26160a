/*
 * Decides from permissions alone and creates nothing. canWrite is false for a missing path, so a
 * missing folder under a missing parent gives false, and a parentless relative name also gives
 * false.
 */
package app.bridge2;

import java.io.File;

/** True when a folder exists and can be written, or could be made in a writable parent. */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isUsable(File dir) {
        if (dir.exists()) {
            return dir.canWrite();
        }
        File parent = dir.getParentFile();
        return parent != null && parent.canWrite();
    }
}
