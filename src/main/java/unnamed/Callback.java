package unnamed;

import app.state.PushCodec;

import kotlin.jvm.functions.Function0;

/**
 * Builds a plugin's Pigeon codec on first use (the holders keep it lazily): kind 11 the vivo_push one.
 */
public final class Callback implements Function0<Object> {
    public final int kind;

    public Callback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                return new PushCodec();
            default:
                return null;
        }
    }
}
