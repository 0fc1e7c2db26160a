package compat;

import android.content.Context;

/** Stand-in for androidx.core's op-package lookup. */
public final class PackageNameUtils {
    private PackageNameUtils() {
    }

    public static String getSelfPackage(Context context) {
        return context.getOpPackageName();
    }
}
