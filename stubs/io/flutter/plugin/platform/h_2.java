/* Stand-in for Flutter's PlatformViewFactory: a, the codec of its creation arguments (b decodes), and g, which creates a view. */
package io.flutter.plugin.platform;

import android.content.Context;

import java.nio.ByteBuffer;

public abstract class h_2 {
  public final ArgsCodec a;

  protected h_2(ArgsCodec argsCodec) {
    this.a = argsCodec;
  }

  public abstract g_2 g(Context context, int viewId, Object args);

  public interface ArgsCodec {
    Object b(ByteBuffer message);
  }
}
