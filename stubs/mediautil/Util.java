package mediautil;

import app.billing.Pool;

/** Stand-in for media3's Util: the helpers that the seek maps, Pool and the dispatchers call. */
public final class Util {
    public static final String tag = "Util";
    public static final String TAG = "Util";

    private Util() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Index of the last element at or below value, or -1 when every element is larger. With
     * stayInBounds, -1 becomes 0.
     */
    public static int floorIndex(long[] array, long value, boolean stayInBounds) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            // Step back over equal elements so the first of them is found.
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** floorIndex over a pool of longs; the result stays in bounds. */
    public static int floorIndexIn(Pool list, long value) {
        // For equal elements this gives the last of them (for 5, 5 and value 5, it gives 1), while
        // media3's binarySearchFloor gives the first of them when inclusive.
        int low = 0;
        int high = list.size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (list.getLong(mid) <= value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return Math.max(0, high);
    }

    /**
     * The index of the first element not below value (or, when inclusive is false, the first above it),
     * array.length when there is none.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            return index;
        }
        while (index < array.length && array[index] == value) {
            index++;
        }
        return index;
    }

    /** Four-character brand code from its int, as in an MP4 ftyp box. */
    public static String formatBrand(int brand) {
        char[] chars = {(char) (brand >>> 24 & 0xFF), (char) (brand >>> 16 & 0xFF), (char) (brand >>> 8 & 0xFF), (char) (brand & 0xFF)};
        return new String(chars);
    }

    /** A track type's name for logs. */
    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case 1:
                return "audio";
            case 2:
                return "video";
            case 3:
                return "text";
            case 4:
                return "image";
            // Types 0, 5, 6, -1 and -2 give "?" here, while media3 names them default, metadata,
            // camera motion, unknown and none.
            default:
                return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
