/* Stand-in for the Heytap push SDK's message statistic, sent back to the push service as JSON. */
package com.heytap.msp.push.mode;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageStat {
  private final String eventId;
  private final String taskID;
  private final String statisticsExtra;

  public MessageStat(String eventId, DataMessage message) {
    this.eventId = eventId;
    this.taskID = message.getTaskID();
    this.statisticsExtra = message.getStatisticsExtra();
  }

  public String toJsonObject() {
    try {
      return new JSONObject().put("eventID", eventId).put("taskID", taskID).put("statistics_extra", statisticsExtra).toString();
    } catch (JSONException e) {
      return "";
    }
  }
}
