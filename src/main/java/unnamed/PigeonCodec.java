/*
 * Adds nothing to Flutter's standard codec; kind is only stored, so every value uses the standard
 * encoding.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

/**
 * A Pigeon codec chosen by kind; kind 4 is the WebView plugin's, which sends the asset manager's
 * values with the standard encoding.
 */
public final class PigeonCodec extends StandardMessageCodec {
    public final int kind;

    public PigeonCodec(int kind) {
        this.kind = kind;
    }
}
