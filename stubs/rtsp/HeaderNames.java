/* Stand-in for media3's RtspHeaders.convertToStandardHeaderName: an RTSP header name in its standard spelling, whatever case it came in. */
package rtsp;

import java.util.Locale;

public final class HeaderNames {
  private static final String[] STANDARD = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize",
      "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
      "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
      "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport",
      "User-Agent", "Via", "WWW-Authenticate"};

  public static String normalize(String name) {
    for (String standard : STANDARD) {
      if (standard.toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) {
        return standard;
      }
    }
    return name;
  }
}
