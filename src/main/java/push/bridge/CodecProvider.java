/*
 * Holds one lazily built MessageCodec shared by all callers; getCodec casts whatever
 * CodecFactory(10) produces on first access.
 */
package push.bridge;

import kotlin.Lazy;
import io.flutter.plugin.common.MessageCodec;
import unnamed.CodecFactory;

public final class CodecProvider {
  public static final CodecProvider INSTANCE;
  public static final Lazy codec;

  static {
    INSTANCE = new CodecProvider();
    // The codec is created on first use.
    CodecFactory initializer = new CodecFactory(10);
    // kotlin.lazy defaults to synchronized mode, so concurrent first calls still build only one
    // codec.
    codec = kotlin.LazyKt.lazy(initializer);
  }

  /**
   * Every request channel in OppoPushPlugin gets its codec from here.
   */
  public static MessageCodec getCodec() {
    return (MessageCodec) codec.getValue();
  }
}
