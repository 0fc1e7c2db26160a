package com.facebook.imagepipeline.producers;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Fresco's BaseProducerContext (obfuscated name): a.b is the image request's URI. */
public class d_2 implements o0_2 {
    /** Stand-in for Fresco's ImageRequest: b is its source URI. */
    public static class Request {
        public final Uri b;

        public Request(Uri uri) {
            this.b = uri;
        }
    }

    public final Request a;
    public final Map<String, String> extras = new HashMap<>();

    public d_2(Uri uri) {
        this.a = new Request(uri);
    }

    /** putOriginExtra: where the image came from and how. */
    public void j(String origin, String subcategory) {
        extras.put("origin", origin);
        extras.put("origin_sub", subcategory);
    }
}
