/*
 * putValue writes a component to disk and to the cache; getValue prefers the cache and otherwise
 * reads the file, and clear drops only the cache, never the files.
 */
package app.network;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The root-key components, each kept in its own file under filesDir/hms/component and cached
 * until clear().
 */
public final class KeyStorage {
    /**
     * Static and keyed by name alone, so it spans every instance whatever its filesDir.
     */
    private static final Map<String, String> cache = new HashMap<>();

    public String filesDir;

    private File file(String name) {
        return new File(filesDir + "/hms/component", name.isEmpty() ? "_" : name);
    }

    public void putValue(String name, String value) {
        File file = file(name);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The value is still cached below, so getValue returns it until clear even if the
            // write failed.
            LogProvider.info("", "write component failed");
        }
        synchronized (cache) {
            cache.put(name, value);
        }
    }

    public String getValue(String name) {
        synchronized (cache) {
            String value = cache.get(name);
            if (value != null) {
                return value;
            }
        }
        try {
            // A value read from the file is not cached, and a missing or unreadable file gives the
            // empty result.
            return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
