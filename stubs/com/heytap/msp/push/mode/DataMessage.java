/* Stand-in for the Heytap push SDK's data message, read from the intent the push service sends. */
package com.heytap.msp.push.mode;

import android.content.Intent;

public class DataMessage {
  private String taskID;
  private String content;
  private String eventId;
  private String statisticsExtra;
  private int notifyID;
  private int msgCommand;

  public static DataMessage fromIntent(Intent intent) {
    DataMessage message = new DataMessage();
    message.taskID = intent.getStringExtra("taskID");
    message.content = intent.getStringExtra("content");
    message.eventId = intent.getStringExtra("eventId");
    message.statisticsExtra = intent.getStringExtra("statistics_extra");
    message.notifyID = intent.getIntExtra("notifyID", 0);
    message.msgCommand = intent.getIntExtra("msgCommand", 0);
    return message;
  }

  public String getTaskID() {
    return taskID;
  }

  public String getContent() {
    return content;
  }

  public String getEventId() {
    return eventId;
  }

  public String getStatisticsExtra() {
    return statisticsExtra;
  }

  public int getNotifyID() {
    return notifyID;
  }

  public int getMsgCommand() {
    return msgCommand;
  }

  @Override
  public String toString() {
    return "DataMessage{taskID=" + taskID + ", content=" + content + ", eventId=" + eventId + ", notifyID=" + notifyID
        + ", msgCommand=" + msgCommand + "}";
  }
}
