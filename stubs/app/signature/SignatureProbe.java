package app.signature;

import android.content.Context;

import app.billing.Pool;

import com.facebook.soloader.x_2;

import recovery.LoaderSource;

/** Stand-in for a SoLoader recovery strategy; no native library is loaded here, so it recovers nothing. */
public final class SignatureProbe implements LoaderSource {
    public final Context context;
    public final Pool baseApkPaths;

    public SignatureProbe(Context context, Pool baseApkPaths) {
        this.context = context;
        this.baseApkPaths = baseApkPaths;
    }

    @Override
    public boolean loadFromSources(UnsatisfiedLinkError error, x_2[] sources) {
        return false;
    }
}
