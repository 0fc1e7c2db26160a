package app.content;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for androidx.core's ContentInfoCompat.Builder. */
public interface PayloadBuilder {
    /**
     * These setters return void, while androidx's Builder setters return the builder for chaining.
     */
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
