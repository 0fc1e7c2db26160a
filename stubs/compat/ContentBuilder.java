/* Stand-in for androidx.core's ContentInfoCompat.BuilderCompat. */
package compat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
  ContentInfoCompat build();

  void setLinkUri(Uri uri);

  void setExtras(Bundle extras);

  void setFlags(int flags);
}
