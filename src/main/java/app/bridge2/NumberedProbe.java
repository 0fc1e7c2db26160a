/*
 * A LoaderSource step that never succeeds. loadFromSources returns false whatever error and
 * sources it receives, so the caller's recovery treats this step as having failed. kind is stored
 * but not read here.
 */
package app.bridge2;

import com.facebook.soloader.x_2;

import recovery.LoaderSource;

/** A native-library recovery step numbered by kind; no native library is loaded here, so it recovers nothing. */
public final class NumberedProbe implements LoaderSource {
    public final int kind;

    public NumberedProbe(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean loadFromSources(UnsatisfiedLinkError error, x_2[] sources) {
        return false;
    }
}
