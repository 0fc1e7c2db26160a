package com.facebook.imagepipeline.producers;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Fresco's BaseProducerContext: imageRequest.sourceUri is the image request's URI. */
public class BaseProducerContext implements ProducerContext {
    /** Stand-in for Fresco's ImageRequest: sourceUri is its source URI. */
    public static class ImageRequest {
        public final Uri sourceUri;

        public ImageRequest(Uri uri) {
            this.sourceUri = uri;
        }
    }

    public final ImageRequest imageRequest;
    public final Map<String, String> extras = new HashMap<>();

    public BaseProducerContext(Uri uri) {
        this.imageRequest = new ImageRequest(uri);
    }

    /** Where the image came from and how. */
    public void putOriginExtra(String origin, String subcategory) {
        extras.put("origin", origin);
        extras.put("origin_sub", subcategory);
    }
}
