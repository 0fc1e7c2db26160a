package app.bridge2;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class CacheFileFilter implements FilenameFilter {
    public final int mode;

    public CacheFileFilter(int mode) {
        this.mode = mode;
    }

    // Modes 0 and 1 skip empty names and lock files; any other mode skips the dso bookkeeping files.
    @Override
    public boolean accept(File file, String s) {
        boolean accepted = true;
        if (mode == 0 || mode == 1) {
            // The lower-cased test also drops "X.LOCK", keeping lock files out of the listing.
            if (TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".lock")) {
                accepted = false;
            }

            return accepted;
        } else {
            // Exact, case-sensitive names; empty names pass in this mode.
            return !s.equals("dso_state") && !s.equals("dso_lock") && !s.equals("dso_deps");
        }
    }
}
