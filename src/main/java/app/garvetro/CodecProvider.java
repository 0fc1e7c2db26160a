/*
 * Lazily builds one message codec on the first getCodec call and hands that same instance to every
 * later caller.
 */
package app.garvetro;

import io.flutter.plugin.common.MessageCodec;

import unnamed.CodecFactory;

import kotlin.Lazy;

public final class CodecProvider {
  public static final CodecProvider INSTANCE = new CodecProvider();
  public static final Lazy codec = kotlin.LazyKt.lazy(new CodecFactory(8));

  public static MessageCodec getCodec() {
    return (MessageCodec) codec.getValue();
  }
}
