/*
 * Inflates a byte array through CodecUtil and returns the result, logging sizes when debug logging
 * is on for the tag; if inflation throws, it logs the error and returns the input unchanged.
 */
package app.bridge2;

import android.util.Log;

import logging.Logger2;

public abstract class CompressionUtil {
    /**
     * This is read once at class load, so a log level changed later has no effect on this flag.
     */
    public static final boolean loggable = Log.isLoggable("BCompressed", Log.DEBUG);


    public static byte[] decompress(CompressInfo compressInfo, byte[] bytes) {
        try {
            byte[] bf = CodecUtil.inflate(bytes);
            if(loggable) {
                Logger2.log(
                        "BCompressed",
                        "decompress " + bytes.length + " to " + bf.length + " for " + compressInfo);
                // Direction 1 only adds an extra log line; the data is still inflated and
                // returned.
                if (compressInfo.direction == 1) {
                    Logger2.log(
                            "BCompressed",
                            "decompress not support upStream");
                }
            };
            return bf;
        } catch (Exception e) {
            Logger2.log(
                    "BCompressed",
                    "decompress error " + e);

            return bytes;
        }
    }
}
