package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for androidx's EXIF reader, handed on to the platform's.
 */
public final class ExifData {
    private final ExifInterface exif;

    public ExifData(InputStream in) throws IOException {
        exif = new ExifInterface(in);
    }

    public int getOrientation() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
