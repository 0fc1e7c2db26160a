/*
 * Helpers for a size-capped report cache under filesDir: moving finished files aside for reading,
 * checking a file's room, and converting push structs to and from bytes through Protocol.
 */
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
        // listFiles gives null when from is missing or not a directory, so nothing is created or
        // moved then.
        File[] files = source.listFiles();
        if (files == null) {
            return;
        }
        target.mkdirs();
        for (File file : files) {
            // Subfolders and .lock files stay behind, and a file whose rename fails also stays in
            // from.
            if (file.isFile() && !file.getName().endsWith(".lock")) {
                file.renameTo(new File(target, file.getName()));
            }
        }
    }

    /** True when the file does not exist yet or still has room. */
    public static boolean isPathFree(Context context, String path) {
        File file = new File(path);
        // With the 102400-byte cap, a 102399-byte file still takes records and a 102400-byte one
        // does not.
        return !file.exists() || file.length() < MAX_FILE_SIZE;
    }

    /** A push message in the struct format; null when it cannot be written. */
    public static byte[] convertThriftObjectToBytes(PushStruct message) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            message.write(new Protocol(null, out));
        } catch (StructException e) {
            // A write failure yields null, not partial bytes.
            return null;
        }
        return out.toByteArray();
    }

    /** Reads a push message from bytes in the struct format. */
    public static void convertBytesToThriftObject(PushStruct message, byte[] data) throws StructException {
        message.read(new Protocol(new java.io.ByteArrayInputStream(data), null));
    }
}
