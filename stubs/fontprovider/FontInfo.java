package fontprovider;

import android.net.Uri;

/** Stand-in for androidx.core FontsContractCompat.FontInfo. */
public class FontInfo {
    public int resultCode;
    public Uri uri;
}
