package engine;

/** Stand-in for Flutter's FlutterLoader.InitResult: the files and code-cache paths. */
public final class EngineInitResult {
    public final String filesPath;
    public final String codeCachePath;

    public EngineInitResult(String filesPath, String codeCachePath) {
        this.filesPath = filesPath;
        this.codeCachePath = codeCachePath;
    }
}
