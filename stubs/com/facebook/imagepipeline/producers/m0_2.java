package com.facebook.imagepipeline.producers;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for Fresco's NetworkFetcher.Callback (obfuscated name): a gets the response body; field a is its fetch state. */
public abstract class m0_2 {
    public final Object a;

    public m0_2(x_2 fetchState) {
        this.a = fetchState;
    }

    public abstract void a(InputStream response) throws IOException;
}
