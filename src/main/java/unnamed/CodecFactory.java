/*
 * Produces a plugin's message codec when invoked as a Kotlin Function0, choosing the class by
 * kind; every call builds a new codec, so keeping a single instance is up to the caller.
 */
package unnamed;

import app.state.PushCodec;

import kotlin.jvm.functions.Function0;

/**
 * Builds a plugin's Pigeon codec on first use (the holders keep it lazily): kind 8 the honor_push one,
 * kind 10 the oppo_push one, kind 11 the vivo_push one.
 */
public final class CodecFactory implements Function0<Object> {
    public final int kind;

    public CodecFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return new app.garvetro.PushCodec();
            case 10:
                return new OppoPushCodec(5);
            case 11:
                return new PushCodec();
            default:
                // Any other kind yields null rather than failing.
                return null;
        }
    }
}
