/* Stand-in for the Heytap push SDK's statistics reporter: there is no push service to report to, so each statistic is logged. */
package com.heytap.msp.push.statis;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;

import java.util.List;
import java.util.Map;

public final class StatisticUtils {
  public static boolean statisticEvent(Context context, Map<String, List<DataMessage>> events) {
    for (Map.Entry<String, List<DataMessage>> entry : events.entrySet()) {
      for (DataMessage message : entry.getValue()) {
        Log.d("StatisticUtils", new MessageStat(entry.getKey(), message).toJsonObject());
      }
    }
    return !events.isEmpty();
  }
}
