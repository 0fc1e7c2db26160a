package metadata;

/**
 * Stand-in for the Flutter loader's manifest meta-data keys: the AOT library, the VM and isolate
 * snapshots, and the assets directory, each with its short fallback name.
 */
public enum MetadataKey {
    PRIMARY("io.flutter.embedding.engine.loader.FlutterLoader.aot-shared-library-name"),
    PRIMARY_FALLBACK("aot-shared-library-name"),
    OPTIONAL("io.flutter.embedding.engine.loader.FlutterLoader.vm-snapshot-data"),
    OPTIONAL_SECOND("io.flutter.embedding.engine.loader.FlutterLoader.isolate-snapshot-data"),
    SECONDARY("io.flutter.embedding.engine.loader.FlutterLoader.flutter-assets-dir"),
    SECONDARY_FALLBACK("flutter-assets-dir");

    public final String key;

    MetadataKey(String key) {
        this.key = key;
    }
}
