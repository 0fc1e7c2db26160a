/*
 * Checks ProtocolUtils: the IV generator must put in fresh random bytes, and buildRequest must
 * return null rather than a request when the stored key cannot make an AES key.
 */
package app.transport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.bridge2.AckMessage;
import app.bridge2.MessageType;

import java.util.Arrays;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.assemble.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class ProtocolUtilsTest {

    @Test
    public void generatedIvCarriesItsRandomBytes() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] first = ProtocolUtils.generateIv(cipher, "seed");
        byte[] second = ProtocolUtils.generateIv(cipher, "seed");
        // The IV is not left as sixteen zero bytes, and two calls with the same seed differ, so
        // the seed alone does not fix the IV.
        assertFalse(Arrays.equals(new byte[16], first));
        assertFalse(Arrays.equals(first, second));
    }

    @Test
    public void requestThatCannotBeEncryptedIsNotBuilt() {
        Context context = RuntimeEnvironment.getApplication();
        // Five bytes are no AES key.
        ConfigManager.getInstance(context).save("app", "key", "reg-1", "c2hvcnQ=");
        assertNull(ProtocolUtils.buildRequest(context, new AckMessage(), MessageType.Subscription, true, "loc", "body", false));

        // 24 base64 characters with two padding signs give 16 bytes, a valid AES-128 key length,
        // so the request is built and marked encrypted.
        ConfigManager.getInstance(context).save("app", "key", "reg-1", "MDEyMzQ1Njc4OWFiY2RlZg==");
        assertTrue(ProtocolUtils.buildRequest(context, new AckMessage(), MessageType.Subscription, true, "loc", "body", false).encrypted);
    }
}
