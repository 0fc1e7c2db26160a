package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fontprovider.FontInfo;

/** Stand-in for androidx.core TypefaceCompatBaseImpl (no font provider here). */
public class TypefaceImpl {
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        // Always null; androidx builds a typeface here.
        return null;
    }
}
