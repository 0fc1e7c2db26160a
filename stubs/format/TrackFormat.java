/* Stand-in for media3's Format, as far as the adapter factory reads it. */
package format;

public final class TrackFormat {
  public String mimeType;
}
