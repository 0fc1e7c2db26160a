/* Stand-in for Flutter's PlatformViewsChannel.PlatformViewTouch: one touch event for a platform view, field by field as the channel sends it. */
package viewchannel;

public final class TouchData {
  public final int viewId;
  public final Number downTime;
  public final Number eventTime;
  public final int action;
  public final int pointerCount;
  public final Object rawPointerPropertiesList;
  public final Object rawPointerCoords;
  public final int metaState;
  public final int buttonState;
  public final float xPrecision;
  public final float yPrecision;
  public final int deviceId;
  public final int edgeFlags;
  public final int source;
  public final int flags;
  public final long motionEventId;

  public TouchData(Integer viewId, Number downTime, Number eventTime, Integer action, Integer pointerCount,
      Object rawPointerPropertiesList, Object rawPointerCoords, Integer metaState, Integer buttonState, float xPrecision,
      float yPrecision, Integer deviceId, Integer edgeFlags, Integer source, Integer flags, long motionEventId) {
    this.viewId = viewId;
    this.downTime = downTime;
    this.eventTime = eventTime;
    this.action = action;
    this.pointerCount = pointerCount;
    this.rawPointerPropertiesList = rawPointerPropertiesList;
    this.rawPointerCoords = rawPointerCoords;
    this.metaState = metaState;
    this.buttonState = buttonState;
    this.xPrecision = xPrecision;
    this.yPrecision = yPrecision;
    this.deviceId = deviceId;
    this.edgeFlags = edgeFlags;
    this.source = source;
    this.flags = flags;
    this.motionEventId = motionEventId;
  }
}
