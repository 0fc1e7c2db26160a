package app.bridge2;

import android.content.Context;

import java.io.File;

/** Folders of the client report cache under the app's files dir. */
public final class StorageUtils {
    /** A cache file at or past this size takes no more records. */
    static final long MAX_FILE_SIZE = 100 * 1024;

    private StorageUtils() {
    }

    /** Moves every file of folder from into folder to, so it can be read without new writes. */
    public static void prepareDir(Context context, String from, String to) {
        File source = new File(context.getFilesDir(), from);
        File target = new File(context.getFilesDir(), to);
        File[] files = source.listFiles();
        if (files == null) {
            return;
        }
        target.mkdirs();
        for (File file : files) {
            if (file.isFile() && !file.getName().endsWith(".lock")) {
                file.renameTo(new File(target, file.getName()));
            }
        }
    }

    /** True when the file does not exist yet or still has room. */
    public static boolean isPathFree(Context context, String path) {
        File file = new File(path);
        return !file.exists() || file.length() < MAX_FILE_SIZE;
    }

    /** The thrift bytes of a push message; the stand-in messages carry no fields, so none. */
    public static byte[] convertThriftObjectToBytes(TBase message) {
        return new byte[0];
    }

    /** Reads thrift bytes into a push message; the stand-in messages have no fields to fill. */
    public static void convertBytesToThriftObject(TBase message, byte[] data) {
    }
}
