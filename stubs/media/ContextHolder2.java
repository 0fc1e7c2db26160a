/* Stand-in for media3's MediaCodecAdapter.Configuration, as far as the adapter factory reads it. */
package media;

public final class ContextHolder2 {
  public Object format;
}
