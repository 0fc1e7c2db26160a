package recovery;

import com.facebook.soloader.x_2;

/** Stand-in for SoLoader's RecoveryStrategy. */
public interface LoaderSource {

    boolean loadFromSources(UnsatisfiedLinkError error, x_2[] sources);
}
