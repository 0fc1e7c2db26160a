package version;

/** Stand-in for androidx.window's Version: description and major.minor.patch. */
public final class VersionInfo {
    public final String description;
    public final int major;
    public final int minor;
    public final int patch;

    public VersionInfo(String description, int major, int minor, int patch) {
        this.description = description;
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
