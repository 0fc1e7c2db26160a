package push.bridge;

import app.bridge2.PluginBridge;

import android.util.Pair;

import d1.b1_2;

import events.EventSink;
import q1.g_2;
import t1.b0_2;
import t1.t_2;

/**
 * bufferSize selects the branch: 0 sends an ErrorEvent, 1 sends a RegisterEvent, and any other
 * value calls uploader.b.h.m. The first constructor must pass 0 or 1, or the cast to b1_2 fails.
 */
public final class CallbackTask implements Runnable {
  public final int bufferSize;
  public final Object target;
  public final int code;
  public final Object first;
  public final Object second;
  public final Object third;

  public CallbackTask(PluginBridge bridge, int code, String first, String second, String third, int opcode) {
    this.bufferSize = opcode;
    this.target = bridge;
    this.code = code;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Always takes the uploader branch. arg must be a Pair whose second element is a b0_2.
   */
  public CallbackTask(b1_2 uploader, Pair arg, t_2 cls, g_2 block, int code) {
    this.bufferSize = 2;
    this.target = uploader;
    this.first = arg;
    this.second = cls;
    this.third = block;
    this.code = code;
  }

  @Override
  public void run() {
    if (this.bufferSize == 0) {
      PluginBridge bridge = (PluginBridge)this.target;

      // Dropped without notice when no listener is attached.
      EventSink sink = (EventSink) bridge.eventSink;
      if (sink != null) {
        sink.send(new ErrorEvent((long)this.code, (String)this.first, (String)this.second, (String)this.third));
      }

    } else if (this.bufferSize == 1) {
      PluginBridge bridge = (PluginBridge) this.target;

      EventSink sink = (EventSink) bridge.eventSink;
      if (sink != null) {
        sink.send(new RegisterEvent((long)this.code, (String)this.first, (String)this.second, (String)this.third));
      }
    } else {
      b1_2 uploader = (b1_2)this.target;
      Pair<Integer, b0_2> arg = (Pair<Integer, b0_2>)this.first;
      t_2 cls = (t_2)this.second;
      g_2 block = (g_2)this.third;

      uploader.b.h.m(arg.first, (b0_2)arg.second, cls, block, this.code);
    }
  }
}
