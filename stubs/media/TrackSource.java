/* Stand-in for the media3 value whose elements OppoPushHandler.apply lists. */
package media;

public final class TrackSource {
  public Object[] value;
}
