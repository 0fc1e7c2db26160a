/* Stand-in for media3's DASH RangedUri: a byte range of a URI. */
package dash;

public final class RangedUri {
  public final long start;
  public final long length;
  public final String uri;

  public RangedUri(String uri, long start, long length) {
    this.uri = uri;
    this.start = start;
    this.length = length;
  }
}
