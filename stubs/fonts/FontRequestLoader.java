package fonts;

import android.content.Context;

import app.monitor.AppMonitorDelegate;

import fontprovider.FontInfo;

/** Stand-in for androidx.emoji2 FontRequestMetadataLoader. */
public class FontRequestLoader {
    public final Object lock = new Object();
    public AppMonitorDelegate listener;
    public Context context;

    /** No font provider here: the request answers not found (1). */
    public FontInfo fetchFonts() {
        FontInfo info = new FontInfo();
        info.resultCode = 1;
        return info;
    }

    public void cleanUp() {
    }
}
