/*
 * Holds two fixed groups of integer codes and a lookup that maps integer codes to generation
 * labels, built once when the class loads.
 */
package app.network;

import android.os.Build;

public abstract class NetworkTypes {
    public static final int[] mobileTypes = {0, 2, 3, 4, 5};
    public static final int[] otherTypes = {1, 6, 7, 9};
    public static final android.util.SparseArray generationByType;

    static {
        final android.util.SparseArray types = new android.util.SparseArray(0);
        types.put(1, "2G");
        types.put(2, "2G");
        types.put(4, "2G");
        types.put(7, "2G");
        types.put(11, "2G");
        types.put(3, "3G");
        types.put(8, "3G");
        types.put(9, "3G");
        types.put(10, "3G");
        types.put(15, "3G");
        types.put(5, "3G");
        types.put(6, "3G");
        types.put(12, "3G");
        types.put(14, "3G");
        types.put(13, "4G");
        // Key 20 is only added on API level 29 or newer, so on older devices get(20) returns null
        // like any other absent key.
        if (Build.VERSION.SDK_INT >= 29) {
            types.put(20, "5G");
        }
        generationByType = types;
    }
}
