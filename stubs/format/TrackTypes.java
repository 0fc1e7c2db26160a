/* Stand-in for media3's MimeTypes.getTrackType: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
package format;

public final class TrackTypes {
  public static int fromMimeType(String mimeType) {
    if (mimeType == null) {
      return -1;
    }
    if (mimeType.startsWith("audio/")) {
      return 1;
    }
    if (mimeType.startsWith("video/")) {
      return 2;
    }
    if (mimeType.startsWith("text/") || mimeType.startsWith("application/x-subrip")) {
      return 3;
    }
    // media3 maps many other application/ types to text or metadata.
    return mimeType.startsWith("image/") ? 4 : -1;
  }
}
