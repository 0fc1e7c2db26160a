package push.bridge;

public interface PushConstants {
  /**
   * Implicitly public static final; it refers to ChannelHolder.instance.
   */
  ChannelHolder channelHolder = ChannelHolder.instance;
}
