/* Stand-in for media3's Subtitle: getCues (getSnapshot), getNextEventTimeIndex (checkPosition), getEventTimeCount (getCount), getEventTime (check). */
package subtitles;

import java.util.List;

public interface Renderer {
  List getSnapshot(long timeUs);

  int checkPosition(long timeUs);

  int getCount();

  long check(int index);
}
