package push.bridge;

import kotlin.Lazy;
import io.flutter.plugin.common.MessageCodec;
import unnamed.CodecFactory;

public final class ChannelHolder {
  public static final ChannelHolder instance;
  public static final Lazy lazyChannel;

  static {
    instance = new ChannelHolder();
    // The codec is created on first use.
    CodecFactory initializer = new CodecFactory(10);
    lazyChannel = kotlin.LazyKt.lazy(initializer);
  }

  /**
   * Every request channel in OppoPushPlugin gets its codec from here.
   */
  public static MessageCodec getChannel() {
    return (MessageCodec) lazyChannel.getValue();
  }
}
