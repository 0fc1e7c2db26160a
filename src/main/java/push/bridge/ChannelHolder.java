package push.bridge;

import kotlin.Lazy;
import td.n_2;
import unnamed.Callback;

public final class ChannelHolder {
  public static final ChannelHolder instance;
  public static final Lazy lazyChannel;

  static {
    instance = new ChannelHolder();
    // The codec is created on first use.
    Callback initializer = new Callback(10);
    lazyChannel = kotlin.LazyKt.lazy(initializer);
  }

  /**
   * Every request channel in OppoPushPlugin gets its codec from here.
   */
  public static n_2 getChannel() {
    return (n_2) lazyChannel.getValue();
  }
}
