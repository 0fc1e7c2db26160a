/* Stand-in for Flutter's RestorationChannel state: the restoration data and the "get" that waits for it. */
package channels;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class ResultStore {
  public byte[] data;
  public boolean listening;
  public boolean done;
  public boolean ready;
  public MethodChannel.Result pendingResult;

  public static Map<String, Object> toMap(byte[] data) {
    Map<String, Object> map = new HashMap<>();
    map.put("enabled", true);
    map.put("data", data);
    return map;
  }
}
