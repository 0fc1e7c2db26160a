package analytics;

import android.content.Context;

import app.network.ReportConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;

/**
 * Stand-in for the HMS HiAnalytics helpers. No analytics config is set here, so config lookups
 * give null; preferences, files, RSA and gzip are done for real.
 */
public final class AnalyticsUtils {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static ReportConfig getConfig(String tag, String type) {
        return null;
    }

    public static Object getConfigByType(String tag, String type) {
        return null;
    }

    public static String getAppId() {
        return context == null ? "" : context.getPackageName();
    }

    public static String getChannel(Context context, String tag, String type) {
        return "";
    }

    public static String getSystemProperty(String className, String key) {
        try {
            Object value = Class.forName(className).getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    public static boolean isFileOverLimit(Context context, int limit, String name) {
        return context != null && spFile(context, name).length() > limit;
    }

    public static void deleteFile(Context context, String name) {
        if (context != null) {
            context.deleteSharedPreferences(name);
        }
    }

    public static String buildSpKey(String tag, String type, String requestId) {
        return tag + "-" + type + "-" + requestId;
    }

    public static void putString(Context context, String file, String key, String value) {
        if (context != null) {
            context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static String getString(Context context, String file, String key) {
        return context == null ? "" : context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    /** Hex of the RSA/ECB/OAEP encryption of data with a base64 X.509 public key; "" on failure. */
    public static String rsaEncrypt(String publicKey, byte[] data) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(android.util.Base64.decode(publicKey, 0)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            return new byte[0];
        }
        return out.toByteArray();
    }

    private static File spFile(Context context, String name) {
        return new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), name + ".xml");
    }
}
