/*
 * Lists a temporary directory through CacheFileFilter kinds 0 and 2 to pin down which names each
 * kind accepts.
 */
package app.bridge2;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheFileFilterTest {

    @Test
    public void listingSkipsLockFilesOrDsoBookkeeping() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        for (String name : new String[] {"a.so", "b.LOCK", "dso_state", "dso_deps"}) {
            new File(dir, name).createNewFile();
        }
        String[] plain = dir.list(new CacheFileFilter(0));
        String[] dso = dir.list(new CacheFileFilter(2));
        // Directory listing order is unspecified, so both arrays are sorted before they are
        // compared.
        Arrays.sort(plain);
        Arrays.sort(dso);
        // Kind 0 keeps a.so and both dso_ names but drops b.LOCK; kind 2 keeps a.so and b.LOCK but
        // drops the dso_ names.
        assertArrayEquals(new String[] {"a.so", "dso_deps", "dso_state"}, plain);
        assertArrayEquals(new String[] {"a.so", "b.LOCK"}, dso);
    }
}
