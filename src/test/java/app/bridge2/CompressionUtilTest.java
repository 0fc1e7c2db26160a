/*
 * Checks CompressionUtil.decompress with CompressInfo kind 0 on two inputs. Deflated bytes come
 * back equal to the original text, and bytes that are not deflated come back as the very same
 * array.
 */
package app.bridge2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompressionUtilTest {

    @Test
    public void inflatesWhatDeflaterWroteAndPassesOtherBytesThrough() throws Exception {
        byte[] plain = "push payload, push payload, push payload".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream finishes the deflate data, so out holds a complete stream before it
        // is read.
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(plain);
        }

        assertArrayEquals(plain, CompressionUtil.decompress(new CompressInfo(0), out.toByteArray()));
        assertSame(plain, CompressionUtil.decompress(new CompressInfo(0), plain));
    }
}
