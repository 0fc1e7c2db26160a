package diskcache;

import app.billing.CacheFileInfo;

import java.io.File;

/**
 * Stand-in for Fresco's DefaultDiskStorage as its purging visitor sees it: the root and version
 * directories, a clock, the age past which temporary files go, and the file-name parser.
 */
public class DiskStorage {

    public static final long TEMP_FILE_MAX_AGE = 30 * 60 * 1000L;

    public final File rootDirectory;
    public final File versionDirectory;
    public final Object clock = new Object();

    public DiskStorage(File rootDirectory, File versionDirectory) {
        this.rootDirectory = rootDirectory;
        this.versionDirectory = versionDirectory;
    }

    /** Content (".cnt") and temporary (".tmp") files parse; any other name gives null. */
    public static CacheFileInfo parseFileInfo(DiskStorage storage, File file) {
        // Checks only the suffix; Fresco also needs a resource id and the expected shard
        // directory.
        String name = file.getName();
        if (name.endsWith(".cnt")) {
            return new CacheFileInfo(".cnt");
        } else if (name.endsWith(".tmp")) {
            return new CacheFileInfo(".tmp");
        }
        return null;
    }
}
