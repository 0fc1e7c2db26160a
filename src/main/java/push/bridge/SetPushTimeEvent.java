/*
 * Carries a response code and a push time; toList puts them in that order, so code 0 and "08:00"
 * become [0L, "08:00"], and toString prints both.
 */
package push.bridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The stream event for PushEventListener.onSetPushTime.
 */
public final class SetPushTimeEvent extends PluginEvent {
  public final long responseCode;
  public final String pushTime;

  public SetPushTimeEvent(long responseCode, String pushTime) {
    this.responseCode = responseCode;
    this.pushTime = pushTime;
  }

  public final List toList() {
    return CollectionsKt.listOf(this.responseCode, this.pushTime);
  }

  @Override
  public String toString() {
    return "SetPushTimeEvent(responseCode=" + this.responseCode + ", pushTime=" + this.pushTime + ")";
  }
}
