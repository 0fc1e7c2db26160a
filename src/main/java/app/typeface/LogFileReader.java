/*
 * Resolves fileName against directory, then reads the whole file into memory in one call and
 * decodes it as UTF-8. A missing file is one of the IOException cases that return null.
 */
package app.typeface;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads one log file of a directory as text; an unreadable file gives null.
 */
public final class LogFileReader {
    public static String load(String directory, String fileName) {
        try {
            return new String(Files.readAllBytes(new File(directory, fileName).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
