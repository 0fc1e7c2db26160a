package typeface;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

/** Stand-in for androidx.core TypefaceCompatUtil.mmap (no font provider here). */
public class FontFileMapper {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // Always null, where androidx maps the file.
        return null;
    }
}
