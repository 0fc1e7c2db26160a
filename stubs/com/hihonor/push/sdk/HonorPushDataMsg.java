/* Stand-in for the Honor push SDK's data message, as the push service hands it to the app. */
package com.hihonor.push.sdk;

public final class HonorPushDataMsg {
  private final long msgId;
  private final String data;

  public HonorPushDataMsg(long msgId, String data) {
    this.msgId = msgId;
    this.data = data;
  }

  @Override
  public String toString() {
    return "HonorPushDataMsg{msgId=" + msgId + ", data=" + data + "}";
  }
}
