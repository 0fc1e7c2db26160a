package app.probeimpl;

import com.facebook.soloader.x_2;

import recovery.LoaderSource;

/** Stand-in for a SoLoader recovery strategy; no native library is loaded here, so it recovers nothing. */
public final class FlagProbe implements LoaderSource {
    public final int flags;

    public FlagProbe(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean loadFromSources(UnsatisfiedLinkError error, x_2[] sources) {
        return false;
    }
}
