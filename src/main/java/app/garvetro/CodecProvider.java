package app.garvetro;

import io.flutter.plugin.common.MessageCodec;

import unnamed.Callback;

import kotlin.Lazy;

public final class CodecProvider {
  public static final CodecProvider INSTANCE = new CodecProvider();
  /**
   * Built on the first getCodec call, then shared by every channel.
   */
  public static final Lazy codec = kotlin.LazyKt.lazy(new Callback(8));

  public static MessageCodec getCodec() {
    return (MessageCodec) codec.getValue();
  }
}
