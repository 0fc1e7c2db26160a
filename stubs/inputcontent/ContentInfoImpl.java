/* Stand-in for androidx.core's InputContentInfoCompat API 25 implementation over the platform InputContentInfo. */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoImpl {
  public final InputContentInfo info;

  public ContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
    this.info = new InputContentInfo(contentUri, description, linkUri);
  }
}
