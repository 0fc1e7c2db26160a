/*
 * Base for messages that serialize through ByteWriter and ByteReader, plus static helpers used
 * alongside them. Subclasses supply writeTo, the size methods and readFrom. toByteArray and
 * mergeFromBytes wrap these around plain byte arrays and check the bytes consumed. The compare
 * helpers order ints, longs, booleans, lists and maps, with lists and maps going through one
 * shared comparator. Other statics hash strings with MD5, track a network identifier in wifiId,
 * and read Android system properties by reflection.
 */
package app.bridge2;

import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import logging.Logger2;

public abstract class MessageBase {
    public static boolean enabled = false;
    public static PushActionListener logger = null;
    public static String wifiId = null;
    /**
     * Starts at -1, the same value updateNetType returns when it finds no usable network.
     */
    public static int netType = -1;

    /**
     * Shared by compareLists and compareMaps to order list elements, map keys and map values.
     */
    public static final ValueComparator comparator = new ValueComparator(0);

    public abstract void writeTo(ByteWriter output) throws IOException;
    public abstract int getSerializedSize();
    public abstract int computeSerializedSize();
    public abstract MessageBase readFrom(ByteReader input);

    @SuppressWarnings("unchecked")
    public static int compareInts(int left, int right) {
        // Uses explicit branches instead of left - right, which could overflow: Integer.MIN_VALUE
        // minus 1 would wrap to a positive number.
        if (left < right) {
            return -1;
        } else if (right < left) {
            return 1;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static int compareLongs(long left, long right) {
        if (left < right) {
            return -1;
        } else if (right < left) {
            return 1;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static int compareLists(List left, List right) {
        // Size decides first, so a shorter list sorts before a longer one whatever its elements.
        // Lists of equal size are ordered by their first differing element.
        int size = compareInts(left.size(), right.size());
        if (size != 0) {
            return size;
        }
        for (int i = 0; i < left.size(); i++) {
            Object leftElement = left.get(i);
            Object rightElement = right.get(i);
            int comparison = comparator.compare(leftElement, rightElement);
            if (comparison != 0) {
                return comparison;
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static int compareMaps(Map left, Map right) {
        int size = compareInts(left.size(), right.size());
        if (size != 0) {
            return size;
        }
        // Both maps are copied into TreeMaps ordered by the comparator, so entries are paired by
        // sorted position rather than by each map's iteration order. Because the sizes are equal,
        // both iterators run out together.
        TreeMap<?, ?> leftTreeMap = new TreeMap(comparator);
        leftTreeMap.putAll(left);
        Iterator leftIterator = leftTreeMap.entrySet().iterator();
        TreeMap<?, ?> rightTreeMap = new TreeMap(comparator);
        rightTreeMap.putAll(right);
        Iterator rightIterator = rightTreeMap.entrySet().iterator();

        while (leftIterator.hasNext() && rightIterator.hasNext()) {
            Map.Entry leftEntry = (Map.Entry)leftIterator.next();
            Map.Entry rightEntry = (Map.Entry)rightIterator.next();

            // Compare the keys.
            int comparison = comparator.compare(leftEntry.getKey(),
                                                rightEntry.getKey());
            if (comparison != 0) {
                return comparison;
            }

            // Keys were the same -- compare the values.
            comparison = comparator.compare(leftEntry.getValue(),
                                            rightEntry.getValue());
            if (comparison != 0) {
                return comparison;
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static int compareBooleans(boolean left, boolean right) {
        // false sorts before true.
        return Boolean.valueOf(left).compareTo(Boolean.valueOf(right));
    }

    public static String md5Hex(String string) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Returns null when the MD5 algorithm is unavailable.
            return null;
        }

        StringBuffer buffer = new StringBuffer();
        // Hashes the string's bytes in the platform default charset.
        digest.update(string.getBytes());
        byte[] md5sum = digest.digest();
        for (int i = 0; i < md5sum.length; i++) {
            // Rebuilds the unsigned byte value: -1 gives 127 + 128 = 255, written as "ff", and 10
            // is padded to "0a". The 16 digest bytes therefore always yield 32 hex characters.
            int v = (md5sum[i] & 0x7F) + (md5sum[i] < 0 ? 128 : 0);
            buffer.append((v < 16 ? "0" : "") + Integer.toHexString(v).toLowerCase());
        }
        return buffer.toString();
    }

    public static String shortMd5(String str) {
        // Keeps hex characters 8 through 23, the middle 16 of the 32.
        return md5Hex(str).subSequence(8, 24).toString();
    }

    public static synchronized void setWifiId(String id) {
        // The unknown-Wi-Fi marker keeps the current identifier only if it starts with "W-" and
        // clears it otherwise. Any other value, null included, replaces the identifier.
        if ("WIFI-ID-UNKNOWN".equals(id)) {
            if (wifiId == null || !wifiId.startsWith("W-")) {
                wifiId = null;
            }
        } else {
            wifiId = id;
        }
        // Loads the listener list; the value is not used here.
        List listeners = NetworkIdListeners.listeners;
    }

    public static int updateNetType() {
        try {
            NetworkInfo network = NetworkUtils.getNetworkInfo();
            if (network == null) {
                setWifiId(null);
                return -1;
            } else {
                // Android network type 0 is mobile, 1 is Wi-Fi and 6 is WiMAX. Mobile returns 0
                // and records "M-" plus the subtype, for example "M-LTE", or clears the identifier
                // when the subtype is empty or UNKNOWN.
                if (network.getType() == 0) {
                    String connectedId = network.getSubtypeName();
                    if (TextUtils.isEmpty(connectedId) || "UNKNOWN".equalsIgnoreCase(connectedId)) {
                        setWifiId(null);
                    } else {
                        setWifiId("M-" + connectedId);
                    }
                    return 0;
                } else if (network.getType() == 1 || network.getType() == 6) {
                    setWifiId("WIFI-ID-UNKNOWN");
                    return 1;
                } else {
                    setWifiId(null);
                    return -1;
                }
            }
        } catch (Exception e) {
            Logger2.error("DisconnectStatsHelper getNetType occurred error: " + e.getMessage());
            setWifiId(null);
            return -1;
        }
    }

    /**
     * The unchecked cast to T is erased, so the original exception is rethrown unwrapped. The
     * declared return type lets callers write throw rethrow(ex).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable err) throws T {
        throw (T) err;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // Reaches android.os.SystemProperties.get(String, String) by reflection; any failure
            // logs a warning and returns defaultValue.
            Class<?> builder = ClassLoaderUtils.loadClass(null, "android.os.SystemProperties");
            return (String)builder.getMethod("get", new Class[] { java.lang.String.class, java.lang.String.class }).invoke(null, new Object[]{key, defaultValue});
        } catch (Exception e) {
            Logger2.warn("SystemProperties.get: " + e);
        }
        return defaultValue;
    }

    public void writeToBytes(int offset, int length, byte[] buf) {
        try {
            // Points a ByteWriter directly at the caller's array region, with no stream behind it,
            // so writeTo fills buf from offset up to offset + length.
            final ByteWriter output = new ByteWriter(0);
            output.output = null;
            output.buffer = buf;
            output.position = offset;
            output.limit = offset + length;
            writeTo(output);
            // The region must be filled exactly; any leftover room means the message wrote fewer
            // than length bytes.
            if (output.limit - output.position != 0) {
               throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException ex) {
            throw new RuntimeException("Serializing to a byte array threw an IOException " +
                                       "(should never happen).");
        }

    }

    public byte[] toByteArray() {
        // Sizing with computeSerializedSize instead of the cached value makes the exact-fill check
        // in writeToBytes match the current fields.
        byte[] result = new byte[computeSerializedSize()];
        writeToBytes(0, result.length, result);
        return result;
    }

    public void mergeFromBytes(int offset, int length, byte[] buf) {
        try {
            // readFrom merges into the current fields; nothing is cleared first.
            final ByteReader input = new ByteReader(offset, length, buf);
            readFrom(input);
            // A nonzero lastTag after readFrom is reported as an end-group tag mismatch.
            if (input.lastTag != 0) {
                throw new GroupMismatchException("Protocol message end-group tag did not match expected tag.");
            }
        } catch (GroupMismatchException ex) {
            throw rethrow(ex);
        } catch (IOException ex) {
            throw new RuntimeException("Reading from a byte array threw an IOException " +
                                       "(should never happen).");
        }
    }

    public static boolean isFullArray(ByteBuffer buffer) {
        // True only when the backing array holds exactly the buffer's contents: array offset 0,
        // position 0 and the whole capacity remaining.
        return buffer.hasArray() && buffer.position() == 0 &&
               buffer.arrayOffset() == 0 && buffer.remaining() == buffer.capacity();
    }

    public static ByteBuffer toArrayBuffer(ByteBuffer buffer) {
        if (isFullArray(buffer)) {
            return buffer;
        }
        byte[] copy;
        if (isFullArray(buffer)) {
            copy = buffer.array();
        } else {
            // Copies only the remaining bytes, starting at position plus arrayOffset. A buffer at
            // position 4 with limit 10 yields a 6-byte array.
            copy = new byte[buffer.remaining()];
            int length = buffer.remaining();
            System.arraycopy(buffer.array(), buffer.position() + buffer.arrayOffset(), copy, 0, length);
        }
        return ByteBuffer.wrap(copy);
    }
}
