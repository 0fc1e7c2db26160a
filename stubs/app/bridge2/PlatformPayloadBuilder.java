package app.bridge2;

import android.content.ClipData;
import android.view.ContentInfo;
import android.net.Uri;
import android.os.Bundle;

import app.content.PayloadBuilder;

/** Stand-in for androidx.core's ContentInfoCompat builder on API 31 and above: a platform ContentInfo. */
public class PlatformPayloadBuilder implements PayloadBuilder {
    private final ContentInfo.Builder builder;

    public PlatformPayloadBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Gives the platform ContentInfo itself, where androidx's builder wraps it in a
     * ContentInfoCompat.
     */
    @Override
    public Object build() {
        return builder.build();
    }
}
