/*
 * Reads an OAID from a vendor identity service bound through Android. The constructor binds either
 * the Heytap or the Huawei service with an OaidServiceConnection and records in state whether the
 * bind succeeded. getOaid later reads the shared volatile result, first waiting on lock for up to
 * three seconds when bound and off the main thread. isSupported only reports the static
 * availability flags, which this class does not set itself. fetchSigningPackageHash is a separate
 * helper that fingerprints the app's signing certificate.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;

import java.security.MessageDigest;

import logging.Logger2;

public final class OaidServiceClient implements OaidSource {
    public static boolean oppoAvailable;
    public static boolean huaweiAvailable;

    public final int type;

    public final Context context;
    public final Object lock = new Object();

    public volatile Object result = null;
    public final ServiceConnection connection;
    /**
     * 0 before binding, 1 when bindService returned true, 2 when it returned false or threw.
     */
    public volatile int state = 0;

    // Type 1 binds the Heytap (OPPO) OpenID service, any other type the Huawei OAID service.
    public OaidServiceClient(Context context, int type) {
        this.type = type;
        this.context = context;
        // The connection gets 1 for the Heytap service and 0 otherwise, matching the branch taken
        // below.
        this.connection = new OaidServiceConnection(type == 1 ? 1 : 0, this);
        boolean bound = false;
        Intent intent;
        if (type == 1) {
            intent = new Intent();
            intent.setClassName("com.heytap.openid", "com.heytap.openid.IdentifyService");
            intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");

            try {
                bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (Exception ignored) {
            }

            state = bound ? 1 : 2;
        } else {
            intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
            intent.setPackage("com.huawei.hwid");

            try {
                bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (Exception ignored) {
            }

            state = bound ? 1 : 2;
        }


    }

    @Override
    public boolean isSupported() {
        // Type 0 reads the Huawei flag; every other type reads the OPPO flag.
        boolean supported = oppoAvailable;
        if (type == 0) {
            supported = huaweiAvailable;
        }

        return supported;
    }

    @Override
    public String getOaid() {
        if (type == 0) {
            // The wait is skipped on the main thread so that thread is not blocked, and skipped
            // when binding failed since nothing is bound to answer; after at most 3000 ms result
            // is returned as it stands, possibly null.
            if (state == 1 && Looper.myLooper() != Looper.getMainLooper()) {
                synchronized (lock) {
                    try {
                        Logger2.d("huawei's getOAID wait...");
                        lock.wait(3000L);
                    } catch (Exception ignored) {
                    }
                }
            }

            return (String) result;
        } else {
            if (state == 1 && Looper.myLooper() != Looper.getMainLooper()) {
                synchronized (lock) {
                    try {
                        Logger2.d("oppo's getOAID wait...");
                        lock.wait(3000L);
                    } catch (Exception ignored) {
                    }
                }
            }

            // In this branch result is held as an OppoOaidInfo rather than a String.
            OppoOaidInfo info = (OppoOaidInfo) result;
            return info == null ? null : info.oaid;
        }
    }

    public static String fetchSigningPackageHash(OaidServiceClient client) {
        Context context = client.context;
        try {
            // A package with no signatures throws at signatures[0] and yields "".
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            MessageDigest sha1Digest = MessageDigest.getInstance("SHA1");
            StringBuilder result = new StringBuilder();
            byte[] digestBytes = sha1Digest.digest(signatures[0].toByteArray());

            for (byte digestByte : digestBytes) {
                // OR-ing in 0x100 forces three hex digits, so the substring keeps two with any
                // leading zero: byte 0x0A gives "10a" and then "0a". A 20-byte SHA1 digest yields
                // 40 lowercase hex characters.
                String hexByte = Integer.toHexString(digestByte & 0xFF | 0x100).substring(1, 3);
                result.append(hexByte);
            }

            return result.toString();
        } catch (Exception ignored) {
            return "";
        }
    }


}
